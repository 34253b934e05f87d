/*
 * Closes the document dialog and asks the system to open the stored file as a PDF through a
 * content URI from the app's FileProvider.
 */
package app.documents;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.core.content.FileProvider;

import java.io.File;

public class OpenPdfClickListener implements View.OnClickListener {
    public final DocumentAdapter owner;
    public final File file;

    public OpenPdfClickListener(DocumentAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
        Uri docUrl = FileProvider.getUriForFile(owner.context, "com.talvaria.scanner.provider", file);
        Intent target = new Intent("android.intent.action.VIEW");
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Without the read grant, the receiving viewer could not open the content URI.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.setDataAndType(docUrl, "application/pdf");
        // If no app handles PDF viewing, the exception is caught and the click does nothing.
        try {
            owner.context.startActivity(target);

        } catch (ActivityNotFoundException e) {
        }

    }
}
