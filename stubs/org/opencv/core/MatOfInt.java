/* Stand-in for OpenCV 3's MatOfInt: a column of 32-bit ints. */
package org.opencv.core;

public class MatOfInt extends Mat {
    public MatOfInt(int... values) {
        super(Mat.put(new Mat.D(values.length, 1, 4)));
        for (int k = 0; k < values.length; k++) Mat.d(nativeObj).v[k] = values[k];
    }
}
