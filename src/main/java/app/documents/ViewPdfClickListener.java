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
        final Uri parse = FileProvider.getUriForFile(adapter.context, "com.talvaria.scanner.provider", file);
        final Intent intent = new Intent("android.intent.action.VIEW");
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, and 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets
        // the viewer read the file URI.
        intent.setFlags(67108864);
        intent.addFlags(1);
        intent.setDataAndType(parse, "application/pdf");
        // With no PDF viewer installed, the exception is ignored and the click only closes the
        // dialog.
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
