/*
 * Opens the delete confirmation for a row of FileListAdapter. It closes the adapter's current
 * dialog, builds a File from the stored path and inflates delete_file. The confirm button's
 * listener gets the adapter, file and position, and the cancel button's listener gets the adapter.
 * The new dialog is then kept in the adapter's dialog field and shown.
 */
package app.documents;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;
import com.talvaria.scanner.R;

import java.io.File;

public class DeleteFileDialogListener implements View.OnClickListener {

    public final FileListAdapter adapter;
    public final String path;
    public final int position;

    public DeleteFileDialogListener(FileListAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path =path;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first because the dialog field is reassigned below; the old reference
        // would otherwise be dropped while that dialog is still showing.
        adapter.dialog.dismiss();
        final File file = new File(path);

        final int position = this.position;
        final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View view = adapter.inflater.inflate(R.layout.delete_file, null);
        Button delet = view.findViewById(R.id.delet_file);
        Button cancel = view.findViewById(R.id.cancel_btn);

        delet.setOnClickListener(new ConfirmDeleteClickListener(adapter, file, position));
        cancel.setOnClickListener(new CancelDialogClickListener(adapter));

        // use the inflated layout as the dialog's content
        AlertController.AlertParams params = builder.P;
        params.mView = view;
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        adapter.dialog = builder.create();
        adapter.dialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
        adapter.dialog.show();
        adapter.mObservable.notifyChanged();
        adapter.setFiles(adapter.files);
    }
}
