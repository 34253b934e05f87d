/*
 * Opens the rename prompt for an image in FileListAdapter. It closes the adapter's current dialog
 * and inflates id_name, which has a text field and save and cancel buttons. SaveImageNameListener
 * gets the adapter, the field and the file, so a save renames the file to a name built from the
 * entry and .jpg. An empty or taken name keeps the prompt open with an error. The new prompt
 * becomes the adapter's dialog.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;
import com.talvaria.scanner.R;

import java.io.File;

public class RenameFileDialogListener implements View.OnClickListener{
    public final FileListAdapter adapter;
    public final String path;
    public final LayoutInflater inflater;


    public RenameFileDialogListener(FileListAdapter adapter, String path, LayoutInflater inflater) {
        this.adapter = adapter;
        this.path = path;
        this.inflater = inflater;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before dialog is reassigned matters because the field can track only one
        // dialog.
        adapter.dialog.dismiss();
        final File file = new File(path);

        final LayoutInflater inflater = this.inflater;
        final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View view = inflater.inflate(R.layout.id_name, null);
        EditText editText = view.findViewById(R.id.edit_value);
        Button save = view.findViewById(R.id.save_name);
        Button cancel = view.findViewById(R.id.cancel_btn);

        save.setOnClickListener(new SaveImageNameListener(adapter, editText, file));
        cancel.setOnClickListener(new DismissDialogClickListener(adapter));

        // use the inflated layout as the dialog's content
        AlertController.AlertParams params = builder.P;
        params.mView = view;
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        adapter.dialog = builder.create();
        adapter.dialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
         adapter.dialog.show();
        adapter.setFiles(adapter.files);
    }
}
