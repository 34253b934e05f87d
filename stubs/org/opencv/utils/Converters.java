/* Stand-in for OpenCV 3's Converters.vector_Mat_to_Mat (org.opencv.utils.Converters): a list of
 * Mats as one CV_32SC2 column holding each Mat's handle as a high and a low int. */
package org.opencv.utils;

import java.util.List;

import org.opencv.core.Mat;

public class Converters {
    public static Mat vector_Mat_to_Mat(List<Mat> mats) {
        // A null list throws and an empty one gives a 0x1 column here; OpenCV returns an empty Mat
        // for both.
        Mat.D d = new Mat.D(mats.size(), 1, 12);
        for (int k = 0; k < mats.size(); k++) {
            d.v[2 * k] = (int) (mats.get(k).nativeObj >>> 32);
            d.v[2 * k + 1] = (int) mats.get(k).nativeObj;
        }
        return new Mat(Mat.put(d));
    }
}
