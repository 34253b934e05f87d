/*
 * Starts the add-signature screen from the file list adapter's context; the file options dialog
 * uses it for its signature button, and no extras are sent.
 */
package app.documents;

import android.content.Intent;
import android.view.View;

import com.talvaria.scanner.activity.AddSignatureActivity;

public class AddSignatureMenuClickListener implements View.OnClickListener {
    public final FileListAdapter owner;

    public AddSignatureMenuClickListener(FileListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(new Intent(owner.context, AddSignatureActivity.class));
    }
}
