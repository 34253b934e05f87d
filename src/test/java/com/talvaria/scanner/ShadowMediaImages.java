/*
 * Replaces MediaStore.Images.Media.getBitmap under Robolectric with a real decode of the stream
 * behind the Uri, so code given a file Uri receives that file's pixels.
 */
package com.talvaria.scanner;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: MediaStore.Images.Media.getBitmap decodes the picture behind the Uri, as a
 * device does (the host's own decoder answers every Uri with a blank 100x100 picture).
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaImages {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // Try-with-resources closes the stream even when decoding fails or throws.
        try (InputStream in = resolver.openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // BitmapFactory.decodeStream returns null for content it cannot decode; that case
            // becomes an IOException instead of a null bitmap.
            if (bitmap == null) {
                throw new IOException("not a picture: " + uri);
            }
            return bitmap;
        }
    }
}
