/*
 * Screen for reading text from a gallery picture. The gallery button starts a picker with request
 * code 1. onActivityResult decodes the chosen image, runs a TextRecognizer over it and joins the
 * recognized blocks with newlines. Non-empty text goes to showScanResult, which builds a dialog
 * holding the text and keeps it in resultDialog so its Copy and Cancel buttons can dismiss it. The
 * class extends AppCompatActivity directly and loads no ad.
 */
package com.talvaria.scanner.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.talvaria.scanner.R;

import java.io.IOException;

/**
 * Reads the text in a picture picked from the gallery (request code 1) and shows it in the
 * scan_result dialog, as BaarCodeActivity shows a scan; a picture without text shows no dialog.
 */
public class OcrActivity extends AppCompatActivity {
    /**
     * Stays null until the first text is shown. It is assigned after the button listeners are set,
     * and they read it only on click.
     */
    public AlertDialog resultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.gallery_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks stop here, before data is touched.
        if (requestCode != 1 || resultCode != RESULT_OK) {
            return;
        }
        try {
            // The picked image is decoded from the content URI the picker returned and wrapped in
            // a Frame for the recognizer.
            Frame frame = new Frame.Builder()
                    .setBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()))).build();
            // A new recognizer is built for each picture.
            SparseArray<TextBlock> blocks = new TextRecognizer.Builder(this).build().detect(frame);
            StringBuilder text = new StringBuilder();
            // Blocks are read with valueAt in index order and separated by newlines, with none
            // before the first: blocks "A" and "B" give "A\nB".
            for (int i = 0; i < blocks.size(); i++) {
                text.append(i == 0 ? "" : "\n").append(blocks.valueAt(i).getValue());
            }
            if (text.length() > 0) {
                showScanResult(text.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text in the scan_result dialog: Copy puts it on the clipboard and closes the
     * dialog, Cancel closes it.
     */
    public void showScanResult(final String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent; the dialog supplies its container.
        View dialogView = getLayoutInflater().inflate(R.layout.scan_result, null);
        ((TextView) dialogView.findViewById(R.id.text_id)).setText(text);
        dialogView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the text captured by this listener is copied
                // under the label "label".
                resultDialog.dismiss();
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", text));
            }
        });
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });
        builder.P.mView = dialogView;
        resultDialog = builder.create();
        // getWindow is available once create has run, so the dailog_design background is applied
        // before show.
        resultDialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
        resultDialog.show();
    }
}
