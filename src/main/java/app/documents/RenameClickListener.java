/*
 * Replaces the document options dialog with a rename dialog that holds a text field, a save button
 * handled by SaveNamedPdfListener with that field and the file, and a cancel button.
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

public class RenameClickListener implements View.OnClickListener {
    public final DocumentAdapter owner;
    public final LayoutInflater inflater;
    public final File file;

    public RenameClickListener(DocumentAdapter owner, LayoutInflater inflater, File file) {
        this.owner = owner;
        this.inflater = inflater;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first because owner.dialog is reassigned below; after that the options dialog
        // could no longer be reached through the adapter.
        owner.dialog.dismiss();
        /*
         * custom alert dialog that asks the user for a new name
         */
        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(owner.context);
        View view1 = this.inflater.inflate(R.layout.id_name, null);
        EditText id_name = view1.findViewById(R.id.edit_value);
        Button save = view1.findViewById(R.id.save_name);
        Button cancel_btn = view1.findViewById(R.id.cancel_btn);

        save.setOnClickListener(new SaveNamedPdfListener(owner, id_name, file));
        // Its dismiss acts on owner.dialog, which by click time is the rename dialog created
        // below.
        cancel_btn.setOnClickListener(new CloseDialogClickListener(owner));

        // Setting the params directly works like setView: the inflated view becomes the dialog's
        // content.
        AlertController.AlertParams alertParams = dialogBuilder.P;
        alertParams.mView = view1;
        alertParams.mViewLayoutResId = 0;
        alertParams.mViewSpacingSpecified = false;
        owner.dialog = dialogBuilder.create();
        owner.dialog.getWindow().setBackgroundDrawableResource(
                R.drawable.dailog_design);
        owner.dialog.show();
    }
}
