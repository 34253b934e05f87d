/*
 * Dismisses whatever dialog the given DocumentAdapter holds in its dialog field when the click
 * happens.
 */
package app.documents;

import android.view.View;

public class CloseListener implements View.OnClickListener {
    public final DocumentAdapter adapter;

    public CloseListener(DocumentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
