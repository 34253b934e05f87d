/*
 * Starts the add-signature screen from the document adapter's context when clicked; the intent
 * carries no extras, so no file path or name reaches that screen.
 */
package app.documents;

import android.content.Intent;
import android.view.View;

import com.talvaria.scanner.activity.AddSignatureActivity;

public class AddSignatureClickListener implements View.OnClickListener {
    public final DocumentAdapter owner;

    public AddSignatureClickListener(DocumentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.context.startActivity(new Intent(owner.context, AddSignatureActivity.class));
    }
}
