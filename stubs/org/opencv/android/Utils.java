/* Stand-in for OpenCV 3's org.opencv.android.Utils: Bitmap to Mat (CV_8UC4, RGBA) and Mat (8-bit, 1, 3 or 4
 * channels) to Bitmap, through the Bitmap's pixels. */
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public class Utils {
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        Mat.D d = new Mat.D(h, w, 24);
        // Colors come from getPixels, so translucent pixels are not premultiplied; OpenCV's
        // bitmapToMat copies the bitmap's premultiplied bytes unless asked to unpremultiply.
        for (int k = 0; k < px.length; k++) {
            d.v[4 * k] = (px[k] >> 16) & 255;
            d.v[4 * k + 1] = (px[k] >> 8) & 255;
            d.v[4 * k + 2] = px[k] & 255;
            d.v[4 * k + 3] = px[k] >>> 24;
        }
        Mat.d(mat.nativeObj).set(d);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        Mat.D d = Mat.d(mat.nativeObj);
        int n = d.ch();
        if ((d.type & 7) != 0 || n == 2 || d.cols != bitmap.getWidth() || d.rows != bitmap.getHeight()) {
            throw new IllegalArgumentException("Mat of type " + d.type + ", " + d.cols + "x" + d.rows + " does not fit the bitmap");
        }
        int[] px = new int[d.rows * d.cols];
        for (int k = 0; k < px.length; k++) {
            int r = (int) d.v[k * n], g = n == 1 ? r : (int) d.v[k * n + 1], b = n == 1 ? r : (int) d.v[k * n + 2];
            int alpha = n == 4 ? (int) d.v[k * n + 3] : 255;
            px[k] = alpha << 24 | r << 16 | g << 8 | b;
        }
        bitmap.setPixels(px, 0, d.cols, 0, 0, d.cols, d.rows);
    }
}
