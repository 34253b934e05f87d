/*
 * Turns the delete choice in a document's options sheet into a confirmation prompt. It closes the
 * open sheet and inflates delete_file. The prompt's delete button gets a DeleteDocumentListener
 * for the same file and row position, and its cancel button gets another listener. The new dialog
 * is then stored in the adapter's shared dialog field and shown.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;
import com.talvaria.scanner.R;

import java.io.File;

public class DeleteConfirmDialogListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final File file;
    public final int position;

    public DeleteConfirmDialogListener(DocumentListAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The sheet must be closed before the dialog field is overwritten below, or its reference
        // is lost and it stays on screen.
        adapter.dialog.dismiss();
        final LayoutInflater inflater = adapter.inflater;
        final File file = this.file;
        final int position = this.position;
        final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View view2 = inflater.inflate(R.layout.delete_file, null);
        Button delet = view2.findViewById(R.id.delet_file);
        Button cancel = view2.findViewById(R.id.cancel_btn);
        delet.setOnClickListener(new DeleteDocumentListener(adapter, file, position));
        cancel.setOnClickListener(new DismissRecentDialogListener(adapter));
        // use the inflated layout as the dialog's content
        AlertController.AlertParams params = builder.P;
        params.mView = view2;
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        adapter.dialog = builder.create();
        adapter.dialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
        adapter.dialog.show();
        adapter.setFiles(adapter.files);
        adapter.mObservable.notifyChanged();
    }
}
