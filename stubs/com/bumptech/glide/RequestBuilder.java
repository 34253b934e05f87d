/* Stand-in for Glide's request builder: decodes its model (a file:// or content:// Uri
   string, or a Bitmap) with the platform's ContentResolver and BitmapFactory, fits it to the size the
   options ask for, and sets it on the ImageView at once. A null model leaves the view empty. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {
    /** The model: a Uri string or a Bitmap. */
    public Object model;
    /** Whether the model was set. */
    public boolean isModelSet;
    final Context context;
    int width, height;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder apply(RequestOptions options) {
        if (options.width > 0 && options.height > 0) {
            width = options.width;
            height = options.height;
        }
        return this;
    }

    public void into(ImageView view) {
        Object source = isModelSet ? model : null;
        Bitmap bitmap = source instanceof Bitmap ? (Bitmap) source : null;
        if (source instanceof String) {
            // Decoding happens on the calling thread here, whereas Glide decodes in the
            // background; an http URL or a path with no scheme fails here and leaves the view
            // empty, though Glide loads both.
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse((String) source))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
        }
        if (bitmap != null && width > 0) {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        if (bitmap == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
