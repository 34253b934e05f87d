/*
 * Closes the DocumentAdapter's dialog and shares the file at the stored path as a JPEG through the
 * system chooser.
 */
package app.documents;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareFileListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final String path;

    public ShareFileListener(DocumentAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
        final File file = new File(this.path);

        final Intent intent = new Intent("android.intent.action.SEND");
        // FileProvider turns the path into a content URI under this authority, which must match
        // the provider declared in the manifest; a file outside the provider's configured paths
        // makes this call throw.
        final Uri uriForFile = FileProvider.getUriForFile(adapter.context,
                "com.talvaria.scanner.provider", file);
        intent.setType("image/jpeg");
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        adapter.context.startActivity(Intent.createChooser(intent, "Share image using"));
    }
}
