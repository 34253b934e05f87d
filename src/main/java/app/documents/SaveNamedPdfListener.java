package app.documents;

import android.view.View;
import android.widget.EditText;

import java.io.File;

/**
 * Rename handler for a PDF: renames the file within the folder it is in.
 */
public class SaveNamedPdfListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final EditText nameInput;
    public final File file;

    public SaveNamedPdfListener(DocumentAdapter adapter, EditText nameInput, File file) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            nameInput.setError("Please enter name");
        } else if (new File(file.getParentFile(), name + ".pdf").exists()) {
            // Another document already has that name: it is kept, and the dialog stays open.
            nameInput.setError("Name already exists");
        } else {
            File targetDir = file.getParentFile();
            // If that folder does not exist, nothing is moved, but the list is still refreshed
            // below.
            if (targetDir.exists()) {
                File source = file;
                // For example, "/x/a.pdf" with the name "report" gives "/x/report.pdf".
                File target = new File(targetDir, name + ".pdf");
                if (source.exists() && source.renameTo(target)) {
                    adapter.renameItem(source, target);
                }
                adapter.notifyDataSetChanged();
            }

            adapter.updateItems(adapter.items);
            adapter.notifyDataSetChanged();
            // The dialog stays open on an empty or taken name, so its error shows.
            adapter.dialog.dismiss();
        }
    }
}
