/*
 * Closes the document dialog and offers the stored file to other apps as a PDF through a send
 * chooser, passing a FileProvider content URI as the stream extra.
 */
package app.documents;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.core.content.FileProvider;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final DocumentAdapter owner;
    public final File file;

    public ShareClickListener(DocumentAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        Uri docUrl = FileProvider.getUriForFile(owner.context, "com.talvaria.scanner.provider", file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, docUrl);
        owner.context.startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }
}
