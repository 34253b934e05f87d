/*
 * Shows a list of in-memory bitmaps in a RecyclerView, one image_list row per bitmap. The
 * constructor keeps the caller's list by reference, so rows follow later edits to that list once
 * the adapter's observers are told of the change.
 */
package app.documents;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.scanner.R;

import java.util.ArrayList;

public class BitmapAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * This is the list the constructor receives. Its size sets the row count, and each index maps
     * to the row at that position.
     */
    public ArrayList<Bitmap> bitmaps;

    public BitmapAdapter(Context context, ArrayList<Bitmap> list) {
        this.bitmaps = list;
        this.inflater = LayoutInflater.from(context);
    }

    // number of rows
    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    // creates a row holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = inflater.inflate(R.layout.image_list, parent, false);
        BitmapViewHolder holder = new BitmapViewHolder(v);
        return holder;
    }

    // shows the bitmap at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BitmapViewHolder) holder).thumbnail.setImageBitmap(bitmaps.get(position));
    }

    public class BitmapViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public BitmapViewHolder(View itemView) {
            super(itemView);
            // If the row layout has no view with id image, thumbnail stays null and binding a
            // bitmap into that row fails.
            thumbnail = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
