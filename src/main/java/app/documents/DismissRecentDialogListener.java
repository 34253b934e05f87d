/*
 * Dismisses the document list adapter's current dialog when clicked; it keeps no state beyond the
 * adapter reference.
 */
package app.documents;

import android.view.View;

public class DismissRecentDialogListener implements View.OnClickListener {
    public final DocumentListAdapter owner;

    public DismissRecentDialogListener(DocumentListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
