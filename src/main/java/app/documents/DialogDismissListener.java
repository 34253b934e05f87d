/*
 * Dismisses whatever dialog the FileListAdapter holds at click time; the field is read then, not
 * when the listener is constructed.
 */
package app.documents;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final FileListAdapter adapter;

    public DialogDismissListener(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
