/*
 * Closes the document adapter's current dialog, opens its delete dialog for the stored file and
 * position, then notifies observers and passes the item list back to updateItems.
 */
package app.documents;

import android.view.View;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final DocumentAdapter owner;
    public final File file;
    public final int position;

    public DeleteClickListener(DocumentAdapter owner, File file, int position) {
        this.owner = owner;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
        owner.showDeleteDialog(owner.inflater, file, position);
        owner.mObservable.notifyChanged();
        owner.updateItems(owner.items);
    }
}
