package app.cache;

import android.graphics.Bitmap;

/**
 * Static holder for a shared bitmap.
 */
public class BitmapStore
{
    /**
     * Single process-wide slot; each assignment replaces the bitmap for every reader.
     */
    public static Bitmap bitmap;
}
