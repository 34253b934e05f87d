/* Stand-in for OpenCV 3's MatOfFloat: a column of 32-bit floats. */
package org.opencv.core;

public class MatOfFloat extends Mat {
    public MatOfFloat(float... values) {
        super(Mat.put(new Mat.D(values.length, 1, 5)));
        for (int k = 0; k < values.length; k++) Mat.d(nativeObj).v[k] = values[k];
    }
}
