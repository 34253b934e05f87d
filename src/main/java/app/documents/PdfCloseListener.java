/*
 * Reads adapter.dialog only at click time, so the dialog dismissed is whichever one the adapter
 * holds at that moment, not at construction.
 */
package app.documents;

import android.view.View;

/**
 * Closes whichever dialog the adapter created and stored last.
 */
public class PdfCloseListener implements View.OnClickListener {
    public final DocumentAdapter adapter;

    public PdfCloseListener(DocumentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
