package app.documents;

import android.content.Intent;
import android.view.View;

import com.talvaria.scanner.activity.AddSignatureActivity;

public class OpenSignatureClickListener implements View.OnClickListener {
    public final DocumentAdapter owner;
    public final String path;
    public final String name;

    public OpenSignatureClickListener(DocumentAdapter owner, String path, String name) {
        this.owner = owner;
        this.path = path;
        this.name = name;
    }

    @Override
    public void onClick(View Click) {
        owner.dialog.dismiss();
        Intent intents = new Intent(owner.context, AddSignatureActivity.class);
        intents.putExtra("img", "file://" + this.path);
        intents.putExtra("name", this.name);
        owner.context.startActivity(intents);
    }
}
