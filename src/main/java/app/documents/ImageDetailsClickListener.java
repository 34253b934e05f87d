/*
 * Closes the DocumentAdapter's open dialog and opens ImageDetailsActivity for one image. The
 * activity gets the image as a file URI string under img and its display name under name.
 */
package app.documents;

import android.content.Intent;
import android.view.View;

import com.talvaria.scanner.activity.ImageDetailsActivity;

import app.util.TextFormatter;

public class ImageDetailsClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final String path;
    public final String name;

    public ImageDetailsClickListener(DocumentAdapter adapter, String path, String name) {
        this.adapter = adapter;
        this.path = path;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first so that it is not left open behind the new activity.
        adapter.dialog.dismiss();
        Intent intent = new Intent(adapter.context, ImageDetailsActivity.class);
        intent.putExtra("img", TextFormatter.start("file://").append(path).toString());
        intent.putExtra("name", name);
        adapter.context.startActivity(intent);
    }
}
