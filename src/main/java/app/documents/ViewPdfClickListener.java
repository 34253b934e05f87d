/*
 * Closes the options sheet, then opens the document in an app that handles PDFs by passing a
 * FileProvider content URI in a VIEW intent.
 */
package app.documents;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class ViewPdfClickListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final File file;

    public ViewPdfClickListener(DocumentListAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        adapter.dialog.dismiss();
        final Uri pdfUri = FileProvider.getUriForFile(adapter.context, "com.talvaria.scanner.provider", file);
        final Intent intent = new Intent("android.intent.action.VIEW");
        // The read grant lets the viewer read the file URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // addFlags must follow setFlags, because setFlags replaces every flag set before it and
        // would drop this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(pdfUri, "application/pdf");
        try {
            // If no PDF viewer is installed, the exception is swallowed, so the tap only closes
            // the sheet.
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
