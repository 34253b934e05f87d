/*
 * Holds a bitmap together with the path of the file it belongs to, both set by the constructor.
 */
package app.model;

import android.graphics.Bitmap;

public class Thumbnail {
    public Bitmap bitmap;
    public String path;

    public Thumbnail(String path, Bitmap bitmap, Boolean isActive) {
        this.path = path;
        this.bitmap = bitmap;
    }
}
