/*
 * Closes the document list's sheet and sends the file as a PDF attachment through the system
 * chooser. It uses a FileProvider content URI, so other apps never receive a raw file path.
 */
package app.documents;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class SharePdfClickListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final File file;

    public SharePdfClickListener(DocumentListAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }


    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();

        // This provider authority is the same one the view and image share listeners use.
        final Uri uriForFile = FileProvider.getUriForFile(adapter.context, "com.talvaria.scanner.provider", file);
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        adapter.context.startActivity(Intent.createChooser(intent, "Share image using"));
    }
}
