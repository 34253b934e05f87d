/*
 * Lets the user draw a signature on a SignaturePad and previews it in an ImageView each time a
 * stroke is finished. Clear wipes the pad, and back closes the screen with no result set. Save
 * hands the drawing back to the calling screen: it stores a transparent-background bitmap in the
 * static SharedCache.renameIcon and finishes with RESULT_OK, so the caller reads that field rather
 * than the result Intent.
 */
package com.talvaria.scanner.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaria.scanner.R;
import com.williamww.silkysignature.views.SignaturePad;

import app.model.SharedCache;

public class Signnature_type_Activity extends AppCompatActivity {
      public SignaturePad signaturePad;
    public CardView saveButton,clearButton;
    public ImageView signatureImage;
    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signnature);
        signaturePad=findViewById(R.id.signature_pad);
        saveButton=findViewById(R.id.save_btn);
        clearButton=findViewById(R.id.clear);
        signatureImage=findViewById(R.id.sign_image);
        backButton=findViewById(R.id.back_btn);
        // Only onSigned does any work. Because onClear is empty, clearing the pad leaves the last
        // preview showing in the ImageView until a new stroke replaces it.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onClear() {

            }

            @Override
            public void onSigned() {
                // The preview is taken from the pad's current bitmap, so it holds every stroke
                // drawn so far, not just the latest one.
                Bitmap signatureBitmap=signaturePad.getSignatureBitmap();
                signatureImage.setImageBitmap(signatureBitmap);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signaturePad.clear();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bitmap is passed back through the static SharedCache.renameIcon, not the
                // result Intent, so it must be set before finish().
                SharedCache.renameIcon=signaturePad.getTransparentSignatureBitmap();
                setResult(RESULT_OK);
                finish();

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult call is made here, so the caller gets the default RESULT_CANCELED
                // and SharedCache.renameIcon is not touched by this screen.
                finish();
            }
        });

    }
}
