/*
 * Screen that collects up to two gallery pictures and writes them onto one PDF page. Each slot
 * index is also the activity request code, so pickImage(i) and onActivityResult fill pictures[i]
 * and show it in slots[i]. Save opens the name dialog only when at least one picture exists. The
 * dialog's save button dismisses it and calls saveAsPdf, which skips null slots, so a document may
 * hold a single picture. A native ad is requested on create through the base class.
 */
package com.talvaria.scanner.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.talvaria.scanner.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.IdCardAdListener;
import app.ads.IdCardFailedAdListener;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Two picture slots, front (request code 0) and back (1), each filled from the gallery; Save asks
 * for a name and writes both pictures, front above back, on one page of "<name>_DOC.pdf".
 */
public class Id_CardActivity extends AdScreenActivity {
    /**
     * A null entry is a slot not yet filled, and it is left out of the PDF.
     */
    public final Bitmap[] pictures = new Bitmap[2];
    public ImageView[] slots;
    /**
     * Kept in a field so the dialog's own button listeners, created before the dialog exists, can
     * dismiss it when clicked.
     */
    public AlertDialog nameDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        loadNativeAd(new IdCardAdListener(this), new IdCardFailedAdListener(this));
        // The order must match the request codes: index 0 is front_image and index 1 is
        // back_image.
        slots = new ImageView[] {findViewById(R.id.front_image), findViewById(R.id.back_image)};
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.front_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(0);
            }
        });
        findViewById(R.id.back_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(1);
            }
        });
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either picture alone is enough; only two empty slots are refused.
                if (pictures[0] == null && pictures[1] == null) {
                    Toast.makeText(Id_CardActivity.this, "Please select picture", Toast.LENGTH_SHORT).show();
                } else {
                    showSaveDialog();
                }
            }
        });
    }

    public void pickImage(int slot) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The slot number is the request code, which onActivityResult uses directly as the array
        // index.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), slot);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode < 2 accepts only the two slot codes, so other results delivered to this
        // activity are ignored.
        if (resultCode == RESULT_OK && requestCode < 2) {
            // try-with-resources closes the picked stream after decoding. A failure to open or
            // read only prints its trace and leaves the slot as it was.
            try (InputStream picked = getContentResolver().openInputStream(data.getData())) {
                pictures[requestCode] = BitmapFactory.decodeStream(picked);
                slots[requestCode].setImageBitmap(pictures[requestCode]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Asks for the name; an empty name is refused and the dialog stays open. */
    public void showSaveDialog() {
        // A fresh dialog view is inflated on every Save, so a previously typed name does not carry
        // over.
        View dialogView = getLayoutInflater().inflate(R.layout.id_name, null);
        final EditText nameInput = dialogView.findViewById(R.id.edit_value);
        dialogView.findViewById(R.id.save_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getText().toString();
                // A name made only of spaces is not empty and is accepted.
                if (name.isEmpty()) {
                    nameInput.setError("Please enter name");
                } else {
                    // The dialog is dismissed before writing, so it closes even if saving then
                    // fails.
                    nameDialog.dismiss();
                    saveAsPdf(name);
                }
            }
        });
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameDialog.dismiss();
            }
        });
        // Created after both listeners are set; they read nameDialog only when clicked, by which
        // time it is assigned.
        nameDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        nameDialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
        nameDialog.show();
    }

    /** Writes the pictures that were picked into Downloads/CamScan/<name>_DOC.pdf, each in half the page. */
    public void saveAsPdf(String name) {
        try {
            // The same Downloads/CamScan folder that MyDocumentActivity lists, so saved PDFs
            // appear on that screen.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CamScan");
            // mkdirs returns false when the folder already exists. Its result is not needed,
            // because a missing folder surfaces as an exception from FileOutputStream.
            folder.mkdirs();
            // A4 is 595 × 842 pt, so 35 pt margins on every side leave 525 × 772 pt for content.
            Document document = new Document(PageSize.A4, 35, 35, 35, 35);
            // An existing file with the same name is overwritten.
            PdfWriter.getInstance(document, new FileOutputStream(new File(folder, name + "_DOC.pdf")));
            document.open();
            for (Bitmap picture : pictures) {
                if (picture != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Each bitmap is re-encoded as JPEG at quality 100 because Image.getInstance
                    // takes encoded image bytes.
                    picture.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    Image image = Image.getInstance(bytes.toByteArray());
                    // 525 is the full content width, and 370 is under half the 772 pt height, so
                    // two pictures (740 pt together) stay within it. E.g. a 1000 × 600 picture
                    // scales by min(0.525, 0.617) = 0.525 to 525 × 315.
                    image.scaleToFit(525, 370);
                    document.add(image);
                }
            }
            // The PDF is only complete once the document is closed.
            document.close();
            Toast.makeText(this, "Save PDF_IDFile Sucessfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure only prints its trace; no success toast is shown.
            e.printStackTrace();
        }
    }

    /**
     * Binds a loaded ad into this screen's ad view by delegating to bindAd.
     */
    public void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        bindAd(nativeAd, adView);
    }
}
