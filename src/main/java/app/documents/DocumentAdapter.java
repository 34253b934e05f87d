/*
 * Shows PDF and JPG files in a RecyclerView, one row per DocumentItem, and picks each row's layout
 * from the item's type. Tapping a row's menu area builds a dialog at the bottom of the screen.
 * Each button in that dialog gets a listener object built from this adapter and the row's file or
 * path and bound position. Those listeners reach back through the public fields: items for the
 * list, context for the screen, and dialog for the dialog to dismiss. renameItem updates rows in
 * place after a rename, and showDeleteDialog asks before removing a file and its row.
 */
package app.documents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvaria.scanner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.model.DocumentItem;

public class DocumentAdapter extends RecyclerView.Adapter {
    /**
     * Used for dialogs and Glide. SaveNamedJpgListener casts it to Activity, so for that path it
     * must be an Activity.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied. updateItems swaps it, renameItem edits its entries and the
     * delete dialog removes from it.
     */
    public ArrayList<DocumentItem> items;
    /**
     * These six rows belong to the most recently opened menu dialog. Each menu tap replaces all of
     * them.
     */
    public RelativeLayout cancelLayout;
    public RelativeLayout deleteLayout;
    public RelativeLayout renameLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout signatureLayout;
    public RelativeLayout viewLayout;
    /**
     * Shared by the menu dialogs, the delete dialog and the listeners that dismiss through it.
     * Each new dialog replaces the reference, so a dismiss reaches only the latest one.
     */
    public AlertDialog dialog;

    public DocumentAdapter(Context context, ArrayList<DocumentItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and redraws every row. Passing the current list, as the rename
     * listeners do, only forces a redraw.
     */
    public void updateItems(ArrayList<DocumentItem> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Points the row of a renamed file at its new path; the caller redraws the list.
     */
    public void renameItem(File from, File to) {
        // Compares whole path strings, so every entry with the old path is moved, duplicates
        // included. Nothing is redrawn here.
        for (DocumentItem item : items) {
            if (item.path.equals(from.getPath())) {
                item.path = to.getPath();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0 = PDF document, 1 = JPG image
    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).type;
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType for the same position. The row is inflated with
        // its parent for layout params but not attached, because the RecyclerView attaches it
        // itself.
        switch (viewType) {
            case 0:
                View pdfView = inflater.inflate(R.layout.pdf_document_list, parent, false);
                return new PdfViewHolder(pdfView);
            case 1:
                View imageView = inflater.inflate(R.layout.mydocument_list, parent, false);
                return new ImageViewHolder(imageView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns early, so a recycled holder keeps whatever it last showed.
        final DocumentItem item = items.get(position);
        if (item == null) {
            return;
        }

        // The cast in each branch relies on getItemViewType having chosen the matching holder for
        // this same position.
        switch (item.type) {
            case 0: {
                final File file = new File(item.path);
                // The check ignores case and has no dot: "a.PDF" and "apdf" are bound.
                if (!file.getPath().toLowerCase().endsWith("pdf")) {
                    return;
                }

                PdfViewHolder pdfHolder = (PdfViewHolder) holder;
                // PDF rows show a fixed drawable rather than a rendered page.
                pdfHolder.thumbnail.setImageResource(R.drawable.pdf);
                pdfHolder.title.setText("".concat(file.getName().toUpperCase()));

                // The day, full month name in the default locale, four-digit year and upper-cased
                // 12-hour time are joined by a comma with no space. A missing file has
                // lastModified 0, so the epoch is shown.
                String date = new SimpleDateFormat("dd MMMM yyyy").format(Long.valueOf(file.lastModified()));
                String time = new SimpleDateFormat("hh:mm a").format(Long.valueOf(file.lastModified())).toUpperCase();
                pdfHolder.date.setText(date + "," + time);

                // A new listener is attached on each bind and captures this row's File and the
                // position it was bound at.
                pdfHolder.menuLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutInflater inflater = DocumentAdapter.this.inflater;
                        final File selected = file;
                        final int index = position;

                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        // The dialog's view is inflated with no parent, so its root gets no layout
                        // params from a parent.
                        View dialogView = inflater.inflate(R.layout.edit_temp, null);

                        TextView titleText = (TextView) dialogView.findViewById(R.id.text_id);
                        titleText.setText("".concat(selected.getName()));

                        // These lookups overwrite the adapter fields, so they now point into this
                        // dialog's view.
                        cancelLayout = (RelativeLayout) dialogView.findViewById(R.id.cancel_btn);
                        shareLayout = (RelativeLayout) dialogView.findViewById(R.id.share_btn);
                        renameLayout = (RelativeLayout) dialogView.findViewById(R.id.rename_btn);
                        deleteLayout = (RelativeLayout) dialogView.findViewById(R.id.del_btn);
                        viewLayout = (RelativeLayout) dialogView.findViewById(R.id.view_btn);
                        signatureLayout = (RelativeLayout) dialogView.findViewById(R.id.add_signature);

                        // Signatures are only offered for images
                        signatureLayout.setVisibility(View.GONE);
                        signatureLayout.setOnClickListener(new AddSignatureClickListener(DocumentAdapter.this));
                        // The PDF listeners receive the File object, and the delete listener also
                        // receives the bound position.
                        viewLayout.setOnClickListener(new OpenPdfClickListener(DocumentAdapter.this, selected));
                        deleteLayout.setOnClickListener(new DeleteClickListener(DocumentAdapter.this, selected, index));
                        renameLayout.setOnClickListener(new RenameClickListener(DocumentAdapter.this, inflater, selected));
                        shareLayout.setOnClickListener(new ShareClickListener(DocumentAdapter.this, selected));
                        cancelLayout.setOnClickListener(new PdfCloseListener(DocumentAdapter.this));

                        dialogBuilder.setView(dialogView);
                        // The dialog is stored before it is shown, so any listener that calls
                        // adapter.dialog.dismiss() closes this one.
                        dialog = dialogBuilder.create();
                        // The menu sits at the bottom of the screen.
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        // Animation and background are set on the window before show() so that the
                        // first appearance uses them.
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
                        dialog.show();
                    }
                });
                break;
            }
            case 1: {
                final File file = new File(item.path);
                // The check ignores case: "a.JPG" and "a.jpg" are bound.
                if (!file.getPath().toLowerCase().endsWith("jpg")) {
                    return;
                }

                // Glide loads the file URI off the main thread and puts it into the thumbnail. A
                // new request on the same view replaces one still running from an earlier bind.
                Glide.with(context)
                        .load("file://" + item.path)
                        .into(((ImageViewHolder) holder).thumbnail);
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                imageHolder.title.setText("".concat(file.getName().toUpperCase()));

                String date = new SimpleDateFormat("dd MMMM yyyy").format(Long.valueOf(file.lastModified()));
                String time = new SimpleDateFormat("hh:mm a").format(Long.valueOf(file.lastModified())).toUpperCase();
                imageHolder.date.setText(date + "," + time);

                imageHolder.menuLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutInflater inflater = DocumentAdapter.this.inflater;
                        // The image menu captures the path string and file name; the dialog title
                        // is built from a new File made from that path.
                        final String path = item.path;
                        final String name = file.getName();
                        final int index = position;

                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        View dialogView = inflater.inflate(R.layout.edit_temp, null);

                        TextView titleText = (TextView) dialogView.findViewById(R.id.text_id);
                        File selected = new File(path);
                        titleText.setText("".concat(selected.getName()));

                        cancelLayout = (RelativeLayout) dialogView.findViewById(R.id.cancel_btn);
                        shareLayout = (RelativeLayout) dialogView.findViewById(R.id.share_btn);
                        renameLayout = (RelativeLayout) dialogView.findViewById(R.id.rename_btn);
                        deleteLayout = (RelativeLayout) dialogView.findViewById(R.id.del_btn);
                        viewLayout = (RelativeLayout) dialogView.findViewById(R.id.view_btn);
                        signatureLayout = (RelativeLayout) dialogView.findViewById(R.id.add_signature);

                        // Unlike the PDF branch, these listeners receive the path string, and the
                        // signature row is left with the visibility its layout gives it.
                        signatureLayout.setOnClickListener(new OpenSignatureClickListener(DocumentAdapter.this, path, name));
                        viewLayout.setOnClickListener(new ImageDetailsClickListener(DocumentAdapter.this, path, name));
                        deleteLayout.setOnClickListener(new DeleteFileMenuListener(DocumentAdapter.this, path, index));
                        renameLayout.setOnClickListener(new RenameFileListener(DocumentAdapter.this, path, inflater));
                        shareLayout.setOnClickListener(new ShareFileListener(DocumentAdapter.this, path));
                        cancelLayout.setOnClickListener(new CloseListener(DocumentAdapter.this));

                        dialogBuilder.setView(dialogView);
                        // Replacing dialog here makes the adapter's dismiss calls target this
                        // image menu.
                        dialog = dialogBuilder.create();
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
                        dialog.show();
                    }
                });
                break;
            }
        }
    }

    /**
     * Builds a confirmation dialog for one file and its list index, using the inflater the caller
     * passes in.
     */
    public void showDeleteDialog(LayoutInflater inflater, final File file, final int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = inflater.inflate(R.layout.delete_file, null);

        Button deleteButton = (Button) dialogView.findViewById(R.id.delet_file);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_btn);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of delete() is not checked, so the entry at position is removed from
                // items even when the file stays on disk.
                file.delete();
                items.remove(position);

                // This closes the confirmation dialog, since it was stored in dialog before being
                // shown. The next two calls both redraw the list.
                dialog.dismiss();
                notifyDataSetChanged();
                updateItems(items);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogBuilder.setView(dialogView);
        // Storing this dialog drops the reference to any menu dialog that opened it.
        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
        dialog.show();
    }

    /**
     * Holds the views of an image row, found once per holder so later binds only set their
     * contents. menuLayout is the area whose tap opens the menu.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout menuLayout;
        public TextView title;
        public TextView date;
        public ImageView thumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.main_title);
            date = (TextView) itemView.findViewById(R.id.descrip);

            TextView sizeText = (TextView) itemView.findViewById(R.id.types);
            TextView shareText = (TextView) itemView.findViewById(R.id.image_view);
            menuLayout = (RelativeLayout) itemView.findViewById(R.id.next_item);
        }
    }

    /**
     * Uses the same view ids as ImageViewHolder, but they are found inside the PDF row layout.
     */
    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout menuLayout;
        public TextView title;
        public TextView date;
        public ImageView thumbnail;

        public PdfViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.main_title);
            date = (TextView) itemView.findViewById(R.id.descrip);

            TextView sizeText = (TextView) itemView.findViewById(R.id.types);
            TextView viewPageText = (TextView) itemView.findViewById(R.id.view_page);
            menuLayout = (RelativeLayout) itemView.findViewById(R.id.next_item);
        }
    }
}
