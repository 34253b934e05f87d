/*
 * Builds and shows the options sheet for one document row. It inflates edit_temp, titles it with
 * the file name and hides the add-signature entry. The view, delete, rename, share and cancel
 * controls are stored in the adapter's fields, and each is wired to a listener holding the adapter
 * and this file. The sheet is kept in the adapter's dialog field. Each of the five button
 * listeners dismisses that stored sheet first, so the field must point at the sheet before any
 * button is pressed.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;
import com.talvaria.scanner.R;

import java.io.File;

public class FileMenuClickListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final File file;
    public final int position;

    public FileMenuClickListener(DocumentListAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final LayoutInflater inflater = adapter.inflater;
        final File file = this.file;
        final int position = this.position;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View inflate = inflater.inflate(R.layout.edit_temp, null);
        TextView textView = inflate.findViewById(R.id.text_id);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(file.getName());
        textView.setText(sb.toString());
        // These lookups assume edit_temp contains each id; a missing one leaves its field null,
        // and the setOnClickListener calls below then fail.
        adapter.cancelButton = inflate.findViewById(R.id.cancel_btn);
        ((RelativeLayout) inflate.findViewById(R.id.add_signature)).setVisibility(View.GONE);
        adapter.shareButton = inflate.findViewById(R.id.share_btn);
        adapter.renameButton = inflate.findViewById(R.id.rename_btn);
        adapter.deleteButton = inflate.findViewById(R.id.del_btn);
        adapter.viewButton = inflate.findViewById(R.id.view_btn);
        adapter.viewButton.setOnClickListener(new ViewPdfClickListener(adapter, file));
        adapter.deleteButton.setOnClickListener(new DeleteConfirmDialogListener(adapter, file, position));
        adapter.renameButton.setOnClickListener(new RenameImageDialogListener(adapter, inflater, file));
        adapter.shareButton.setOnClickListener(new SharePdfClickListener(adapter, file));
        adapter.cancelButton.setOnClickListener(new CancelDialogListener(adapter));
        // use the inflated layout as the dialog's content
        AlertController.AlertParams params = builder.P;
        params.mView = inflate;
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        adapter.dialog = builder.create();
        // The sheet sits at the bottom of the screen.
        adapter.dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The window's attributes and background are set before show, so the sheet first appears
        // with its animation style and drawable.
        adapter.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        adapter.dialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
        adapter.dialog.show();
    }
}
