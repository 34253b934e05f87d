/*
 * Lists image files in a RecyclerView with the same mydocument_list row layout as the document
 * list. Each FileInfo's subtitle is taken as a file path: Glide loads it as a thumbnail, and the
 * row shows the file's upper-cased name and last-modified date and time. A tap on a row goes to
 * OptionsClickListener with the adapter, entry, file and position. The rename, share and delete
 * listeners then use this adapter's dialog field to close and replace the open dialog, and they
 * call setFiles to refresh.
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
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Row order equals list order; listeners receive the index captured when the row was bound.
     */
    public ArrayList<FileInfo> files;
    public LayoutInflater inflater;

    /**
     * Holds the single dialog shown for this list; the delete and rename listeners replace it when
     * they open their prompts.
     */
    public AlertDialog dialog;
   public RelativeLayout viewButton, shareButton,deleteButton ,renameButton, cancelButton;

    public FileListAdapter(Context context, ArrayList<FileInfo> list) {
        this.context = context;
        this.files = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list by reference and notifies observers, so passing files back in acts as a
     * plain refresh.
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
        FileViewHolder holder = new FileViewHolder(v);
        return holder;
    }

    // fills a row with the file at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        FileInfo fileInfo = files.get(position);
         File file = new File(fileInfo.subtitle);
        // Glide loads the image asynchronously; calling into on a recycled row's view replaces
        // that view's earlier load request.
        Glide.with(context).load(TextFormatter.start("file://").append(fileInfo.subtitle).toString())
                .into(fileViewHolder.thumbnail);
        fileViewHolder.titleView.setText(TextFormatter.start("").append(file.getName().toUpperCase()).toString());
        String str = "dd MMMM yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
        // A path that no longer exists has lastModified 0, so the row shows the epoch start.
        String format = simpleDateFormat.format(file.lastModified());
        String str2 = "hh:mm a";
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(str2);
        String upperCase = simpleDateFormat2.format(file.lastModified()).toUpperCase();
        TextView textView = fileViewHolder.dateView;
        StringBuilder sb = new StringBuilder();
        sb.append(format);
        sb.append(",");
        String str3 = upperCase;
        sb.append(str3);
        // The text reads as day, full month name and four-digit year, then a comma, then the
        // upper-cased 12-hour time with its AM/PM marker.
        textView.setText(sb.toString());
        fileViewHolder.itemLayout.setOnClickListener(new OptionsClickListener(this, fileInfo, file, position));

    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView;
        public ImageView thumbnail;
        public RelativeLayout itemLayout;

        public FileViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.img);
            titleView = (TextView) view.findViewById(R.id.main_title);
            dateView = (TextView) view.findViewById(R.id.descrip);
            TextView sizeView = (TextView) view.findViewById(R.id.types);
            TextView imageView = (TextView) view.findViewById(R.id.image_view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.next_item);

        }
    }


}
