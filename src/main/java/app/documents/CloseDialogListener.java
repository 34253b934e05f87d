/*
 * Closes the dialog currently stored in the document list adapter; the PDF rename prompt uses it
 * as its cancel action.
 */
package app.documents;

import android.view.View;

public class CloseDialogListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;

    public CloseDialogListener(DocumentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
