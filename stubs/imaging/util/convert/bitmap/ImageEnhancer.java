/* Stand-in for OpenCV 3's bitmap conversion helper (renamed here): a Bitmap as an RGBA Mat. */
package imaging.util.convert.bitmap;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class ImageEnhancer {
    public static Mat toMat(Bitmap bitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        return mat;
    }
}
