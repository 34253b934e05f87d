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
        final String name = this.input.getText().toString().trim();
        // Whitespace-only input trims to empty and gets a field error instead of a rename.
        if (name.isEmpty()) {
            this.input.setError("Please enter name");
        } else if (new File(this.file.getParentFile(), TextFormatter.withSuffix(name, ".jpg")).exists()) {
            // Another document already has that name: it is kept, and the prompt stays open.
            this.input.setError("Name already exists");
        } else {
            // The target folder is the one the file is in. If it is missing, nothing is renamed,
            // but the list is still refreshed.
            final File folder = this.file.getParentFile();
            if (folder.exists()) {
                final File target = new File(folder, TextFormatter.withSuffix(name, ".jpg"));
                if (this.file.exists()) {
                    // The result is not checked, so a failed move leaves the old file where it
                    // was.
                    this.file.renameTo(target);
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
