/*
 * Lists thumbnails in a RecyclerView, one row per Thumbnail with its path as the label and its
 * bitmap as the image, and tracks one selected row. Clicking an image hands that row's position to
 * ItemClickListener, which stores it in selectedPosition, redraws the list so only that row shows
 * its checkbox, and reports the position to the hosting context through OnItemSelectedListener.
 */
package app.documents;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.talvaria.scanner.R;

import java.util.ArrayList;

import app.model.Thumbnail;

public class FileAdapter extends RecyclerView.Adapter {

    /**
     * -1 matches no row, so no checkbox shows until an image is clicked.
     */
    public int selectedPosition = -1;
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<Thumbnail> items;
    public OnItemSelectedListener listener;

    public Bitmap thumbnail;

    public FileAdapter(Context context, ArrayList<Thumbnail> items) {
        super();
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        // The context must implement OnItemSelectedListener; otherwise construction fails with a
        // ClassCastException carrying a new message.
        try {
            this.listener = (OnItemSelectedListener) context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException("Activity after implement Adapter");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.effect_list, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Thumbnail item = items.get(position);
        imageViewHolder.label.setText(String.valueOf(item.path));
        // Overwritten on every bind, so this field holds the bitmap of the most recently bound
        // row.
        thumbnail = item.bitmap;

        // Load the thumbnail bitmap into the item's image view
        RequestManager requestManager = Glide.with(context);
        // The request's model fields are set directly instead of calling load(); the image then
        // loads at 100 by 50 pixels with all disk caching.
        RequestBuilder requestBuilder = requestManager.asBitmap();
        requestBuilder.model = thumbnail;
        requestBuilder.isModelSet = true;
        requestBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().override(100, 50))
                .into(imageViewHolder.image);

        // Only the row equal to selectedPosition shows its checkbox; with selectedPosition 2, row
        // 2 shows it and rows 0, 1 and 3 hide it.
        imageViewHolder.checkbox.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        imageViewHolder.image.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkbox;
        public ImageView image;
        public TextView label;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
            label = itemView.findViewById(R.id.txt_btn);
            checkbox = itemView.findViewById(R.id.checkbox);

        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
