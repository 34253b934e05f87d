/*
 * Deletes the file on disk, drops its entry at the stored position from the adapter's file list,
 * closes the dialog, then refreshes by notifying observers and handing the list back to setFiles.
 */
package app.documents;

import android.view.View;

import java.io.File;

public class ConfirmDeleteClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final File file;
    public final int position;

    public ConfirmDeleteClickListener(FileListAdapter owner, File file, int position) {
        this.owner = owner;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        file.delete();
        owner.files.remove(position);
        owner.dialog.dismiss();
        owner.mObservable.notifyChanged();
        owner.setFiles(owner.files);
    }
}
