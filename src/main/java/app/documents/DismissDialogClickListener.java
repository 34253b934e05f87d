/*
 * Dismisses the file list adapter's current dialog when clicked; it keeps no state beyond the
 * adapter reference.
 */
package app.documents;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final FileListAdapter owner;

    public DismissDialogClickListener(FileListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
