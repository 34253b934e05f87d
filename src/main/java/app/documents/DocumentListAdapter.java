/*
 * Lists saved documents in a RecyclerView using the mydocument_list row layout. Each FileInfo's
 * subtitle is read as a file path. Binding shows that file's upper-cased name and its
 * last-modified date and time, and a tap on the row opens FileMenuClickListener's options sheet.
 * The listeners share this adapter's fields: dialog holds the sheet or prompt that is open, and
 * the button fields hold the sheet's controls.
 */
package app.documents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FileInfo;
import app.util.TextFormatter;
import androidx.appcompat.app.AlertDialog;
import com.talvaria.scanner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DocumentListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Each entry's index is the row position passed to listeners, so removing an entry moves every
     * later row up by one.
     */
    public ArrayList<FileInfo> files;
    public LayoutInflater inflater;

    /**
     * Only one dialog is tracked at a time; the listeners that open a follow-up prompt dismiss
     * this one before assigning the next.
     */
    public AlertDialog dialog;
    public RelativeLayout cancelButton, shareButton, deleteButton, renameButton, viewButton;

    public DocumentListAdapter(Context context, ArrayList<FileInfo> list) {
        this.context = context;
        this.files = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference, not its contents, so passing the current list back in only
     * triggers a redraw.
     */
    public void setFiles(ArrayList<FileInfo> files) {
        this.files = files;
        // tells the list's observers that the data changed
        mObservable.notifyChanged();
    }

    // number of rows
    @Override
    public int getItemCount() {
        return files.size();
    }

    // creates a row holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = inflater.inflate(R.layout.mydocument_list, parent, false);
        DocumentListViewHolder holder = new DocumentListViewHolder(v);
        return holder;
    }

    // fills a row with the document at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DocumentListViewHolder holder = (DocumentListViewHolder) viewHolder;
        FileInfo fileInfo = files.get(position);
        holder.titleView.setText(TextFormatter.start("").append(fileInfo.title.toUpperCase()).toString());
        // subtitle is used as the file path; the title and date shown come from this File, not
        // from FileInfo's other fields.
        File file = new File(fileInfo.subtitle);
        holder.titleView.setText(TextFormatter.start("").append(file.getName().toUpperCase()).toString());

        String str3 = "dd MMMM yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str3);

        // lastModified returns 0 for a missing file, so such a row shows the epoch start instead
        // of failing.
        String format = simpleDateFormat.format(file.lastModified());

        String str = "hh:mm a";
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(str);

        // hh gives a 12-hour clock and a adds the AM/PM marker, upper-cased here; the date and
        // time are joined by a comma with no space.
        String upperCase = simpleDateFormat2.format(file.lastModified()).toUpperCase();
        TextView textView = holder.dateView;
        StringBuilder sb = new StringBuilder();
        sb.append(format);
        sb.append(",");
        sb.append(upperCase);
        textView.setText(sb.toString());
        holder.itemLayout.setOnClickListener(new FileMenuClickListener(this, file, position));

    }

    public class DocumentListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView;
        public RelativeLayout itemLayout;

        public DocumentListViewHolder(View view) {
            super(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            titleView = (TextView) view.findViewById(R.id.main_title);
            dateView = (TextView) view.findViewById(R.id.descrip);
            TextView sizeView = (TextView) view.findViewById(R.id.types);
            TextView imageview = (TextView) view.findViewById(R.id.image_view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.next_item);

        }


    }
}
