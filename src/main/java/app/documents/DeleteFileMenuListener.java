/*
 * Closes the DocumentAdapter's open dialog, turns the stored path into a File and asks the adapter
 * to show its delete prompt for that file and row position.
 */
package app.documents;

import android.view.View;

import java.io.File;

public class DeleteFileMenuListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final String path;

    public DeleteFileMenuListener(DocumentAdapter adapter, String path, int i) {
        this.adapter = adapter;
        this.path = path;
        this.position = i;
    }

    public final int position;

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
        File file = new File(this.path);

        adapter.showDeleteDialog(adapter.inflater, file, this.position);
        adapter.mObservable.notifyChanged();
    }
}
