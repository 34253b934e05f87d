/*
 * Renames a JPG to the name typed in an EditText, keeping it in the same folder, then updates the
 * adapter's row and closes the adapter's current dialog. An empty or taken name only sets an error
 * on the field.
 */
package app.documents;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.io.File;

public class SaveNamedJpgListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final EditText nameInput;
    public final File file;

    public SaveNamedJpgListener(DocumentAdapter adapter, EditText nameInput, File file) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // Spaces at the ends are trimmed, so " scan " becomes "scan" and a blank entry counts as
        // empty.
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            nameInput.setError("Please enter name");
        } else if (new File(file.getParentFile(), name + ".jpg").exists()) {
            // Another document already has that name: it is kept, and the dialog stays open.
            nameInput.setError("Name already exists");
        } else {
            File current = new File(file.getPath());
            // Built by joining strings: "/x/a.jpg" with the name "scan" gives "/x/scan.jpg".
            String newPath = current.getParent() + "/" + name + ".jpg";
            // If the folder can't be written, nothing is renamed, yet the dialog still closes
            // below.
            if (current.getParentFile().canWrite()) {
                if (current.renameTo(new File(newPath))) {
                    adapter.renameItem(current, new File(newPath));
                }
                ((Activity) adapter.context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        adapter.updateItems(adapter.items);
                    }
                });
            }

            adapter.notifyDataSetChanged();
            adapter.updateItems(adapter.items);
            // The dialog stays open on an empty or taken name, so its error shows.
            adapter.dialog.dismiss();
        }
    }
}
