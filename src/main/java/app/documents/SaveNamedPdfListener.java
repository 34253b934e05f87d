package app.documents;

import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import java.io.File;

/**
 * Rename handler for a PDF: moves the file into the CamScan folder under external storage.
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
        } else {
            File baseDir = Environment.getExternalStorageDirectory();
            File targetDir = new File(baseDir.getAbsolutePath() + "/CamScan/");
            // If that folder does not exist, nothing is moved, but the list is still refreshed
            // below.
            if (targetDir.exists()) {
                File source = file;
                // For example, the name "report" gives ".../CamScan/report.pdf".
                File target = new File(targetDir, name + ".pdf");
                if (source.exists()) {
                    source.renameTo(target);
                }
                adapter.notifyDataSetChanged();
            }

            adapter.updateItems(adapter.items);
            adapter.notifyDataSetChanged();
        }
        // The dialog is closed whether or not a name was entered
        adapter.dialog.dismiss();
    }
}
