/*
 * Cancel handler for a document list dialog: it closes whichever dialog the adapter holds in its
 * shared dialog field at the moment of the click.
 */
package app.documents;

import android.view.View;

public class CancelDialogListener implements View.OnClickListener {

    public final DocumentListAdapter adapter;

    public CancelDialogListener(DocumentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.dialog.dismiss();
    }
}
