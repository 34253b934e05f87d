package app.documents;

import android.content.Intent;
import android.view.View;

import com.talvaria.scanner.activity.ImageDetailsActivity;

public class OpenImageDetailsClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final String path;
    public final String name;

    public OpenImageDetailsClickListener(FileListAdapter owner, String path, String name) {
        this.owner = owner;
        this.path = path;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
        Intent intent = new Intent(owner.context, ImageDetailsActivity.class);
        intent.putExtra("img", "file://" + path);
        intent.putExtra("name", name);
        owner.context.startActivity(intent);
    }
}
