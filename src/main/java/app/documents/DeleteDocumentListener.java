/*
 * Performs a confirmed delete: it removes the file from storage, drops its entry from the
 * adapter's list by row index, closes the prompt and refreshes the rows.
 */
package app.documents;

import android.view.View;

import java.io.File;

public class DeleteDocumentListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final File file;
    public final int position;

    public DeleteDocumentListener(DocumentListAdapter adapter1, File file1, int position) {
        this.adapter = adapter1;
        this.file = file1;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        this.file.delete();
        // remove(int) shifts later entries down; with three entries and position 1, the old third
        // entry becomes index 1.
        adapter.files.remove(this.position);
        adapter.dialog.dismiss();
        adapter.mObservable.notifyChanged();
        adapter.setFiles(adapter.files);
    }
}
