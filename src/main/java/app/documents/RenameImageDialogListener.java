/*
 * Opens the rename prompt for a PDF from the document list's options sheet. It closes the sheet,
 * inflates id_name, and hands the text field and file to SavePdfNameListener. That listener trims
 * the entry and sets an error on the field when the name is empty or already used. Otherwise it
 * renames the file within its folder to a name built from the entry and .pdf, refreshes the list
 * and closes the prompt. The prompt becomes the adapter's dialog.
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

public class RenameImageDialogListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final LayoutInflater inflater;
    public final File file;

    public RenameImageDialogListener(DocumentListAdapter adapter, LayoutInflater inflater, File file) {
        this.adapter = adapter;
        this.inflater = inflater;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        adapter.dialog.dismiss();
        final LayoutInflater inflater = this.inflater;
        final File file = this.file;
        final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        final View view2 = inflater.inflate(R.layout.id_name, null);
        EditText editText = view2.findViewById(R.id.edit_value);
        Button save = view2.findViewById(R.id.save_name);
        Button cancel = view2.findViewById(R.id.cancel_btn);
        save.setOnClickListener(new SavePdfNameListener(adapter, editText, file));
        cancel.setOnClickListener(new CloseDialogListener(adapter));
        // use the inflated layout as the dialog's content
        AlertController.AlertParams params = builder.P;
        params.mView = view2;
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        adapter.dialog = builder.create();
        adapter.dialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
        adapter.dialog.show();
        adapter.setFiles(adapter.files);
    }
}
