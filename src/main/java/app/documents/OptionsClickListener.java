/*
 * Builds and shows a bottom-anchored options dialog for one file in the file list. It inflates the
 * edit_temp layout, titles it with the file name taken from the item's subtitle path, and wires
 * view, delete, rename, share, signature and cancel actions. Both the buttons and the new dialog
 * are stored on the owning adapter, where the action listeners reach the dialog to dismiss it.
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

import app.model.FileInfo;

public class OptionsClickListener implements View.OnClickListener {

    public final FileListAdapter owner;
    public final FileInfo item;
    public final File file;
    public final int position;

    public OptionsClickListener(FileListAdapter owner, FileInfo item, File file, int position) {
        this.owner = owner;
        this.item = item;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LayoutInflater inflater = this.owner.inflater;
        // The subtitle serves as the file path for the title and for the view, delete, rename and
        // share actions, while the name given to the view action comes from the separate file
        // field.
        String imgPath = this.item.subtitle;
        String name = this.file.getName();
        int i = this.position;
        /*
         * bottom dialog with the actions for this file
         */
        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(owner.context);
        View view1 = inflater.inflate(R.layout.edit_temp, null);
        TextView text_id = view1.findViewById(R.id.text_id);
        File fb = new File(imgPath);
        text_id.setText(String.valueOf(fb.getName()));
        this.owner.cancelButton = (RelativeLayout) view1.findViewById(R.id.cancel_btn);
        RelativeLayout addSignature = (RelativeLayout) view1.findViewById(R.id.add_signature);
        this.owner.shareButton = (RelativeLayout) view1.findViewById(R.id.share_btn);
        this.owner.renameButton = (RelativeLayout) view1.findViewById(R.id.rename_btn);
        this.owner.deleteButton = (RelativeLayout) view1.findViewById(R.id.del_btn);
        this.owner.viewButton = (RelativeLayout) view1.findViewById(R.id.view_btn);

        // This NoOp listener is replaced two lines below, because setOnClickListener keeps only
        // the last listener set.
        addSignature.setOnClickListener(new NoOpClickListener(this.owner));

        addSignature = view1.findViewById(R.id.add_signature);
        addSignature.setOnClickListener(new AddSignatureMenuClickListener(owner));

        this.owner.viewButton.setOnClickListener(new OpenImageDetailsClickListener(this.owner, imgPath, name));
        this.owner.deleteButton.setOnClickListener(new DeleteFileDialogListener(this.owner, imgPath, i));
        this.owner.renameButton.setOnClickListener(new RenameFileDialogListener(this.owner, imgPath, inflater));
        this.owner.shareButton.setOnClickListener(new ShareImageClickListener(this.owner, imgPath));
        this.owner.cancelButton.setOnClickListener(new DialogDismissListener(this.owner));
        // With the inflated view placed in the params and the layout id left at 0, the dialog
        // shows this view as its custom content, as setView would.
        AlertController.AlertParams alertParams = dialogBuilder.P;
        alertParams.mView = view1;
        alertParams.mViewLayoutResId = 0;
        alertParams.mViewSpacingSpecified = false;
        // Overwriting owner.dialog makes the later dismiss calls from the action listeners close
        // this dialog.
        this.owner.dialog = dialogBuilder.create();
        this.owner.dialog.getWindow().setGravity(Gravity.BOTTOM);
        this.owner.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.owner.dialog.getWindow().setBackgroundDrawableResource(
                R.drawable.dailog_design);
        this.owner.dialog.show();
    }
}
