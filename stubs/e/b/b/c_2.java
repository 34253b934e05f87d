/* Stand-in for OpenCV 3's MatOfInt (shrunk to e.b.b.c_2): a column of 32-bit ints. */
package e.b.b;

import org.opencv.core.Mat;

public class c_2 extends Mat {
    public c_2(int... values) {
        super(Mat.put(new Mat.D(values.length, 1, 4)));
        for (int k = 0; k < values.length; k++) Mat.d(nativeObj).v[k] = values[k];
    }
}
