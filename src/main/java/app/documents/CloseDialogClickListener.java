/*
 * Dismisses the document adapter's current dialog; the rename dialog uses it as its cancel button
 * action.
 */
package app.documents;

import android.view.View;

public class CloseDialogClickListener implements View.OnClickListener {
    public final DocumentAdapter owner;

    public CloseDialogClickListener(DocumentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
