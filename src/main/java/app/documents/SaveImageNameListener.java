package app.documents;

import android.view.View;
import android.widget.EditText;

import app.util.TextFormatter;

import java.io.File;

/**
 * Save action of the image rename prompt.
 */
public class SaveImageNameListener implements View.OnClickListener {

    public final FileListAdapter adapter;
    public final EditText input;
    public final File file;

    public SaveImageNameListener(FileListAdapter adapter, EditText input, File file) {
        this.adapter = adapter;
        this.input = input;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        final String trim = this.input.getText().toString().trim();
        // Whitespace-only input trims to empty and gets a field error instead of a rename.
        if (trim.isEmpty()) {
            this.input.setError("Please enter name");
        } else if (new File(this.file.getParentFile(), TextFormatter.withSuffix(trim, ".jpg")).exists()) {
            // Another document already has that name: it is kept, and the prompt stays open.
            this.input.setError("Name already exists");
        } else {
            // The target folder is the one the file is in. If it is missing, nothing is renamed,
            // but the list is still refreshed.
            final File file = this.file.getParentFile();
            if (file.exists()) {
                final File file2 = this.file;
                final File file3 = new File(file, TextFormatter.withSuffix(trim, ".jpg"));
                if (file2.exists()) {
                    // The result is not checked, so a failed move leaves the old file where it
                    // was.
                    file2.renameTo(file3);
                }
                this.adapter.mObservable.notifyChanged();
            }
            this.adapter.setFiles(this.adapter.files);
            adapter.mObservable.notifyChanged();
            // The prompt stays open on an empty or taken name, so its error shows.
            this.adapter.dialog.dismiss();
        }
    }
}
