/* Stand-in for OpenCV 3's MatOfFloat (shrunk to e.b.b.b_2): a column of 32-bit floats. */
package e.b.b;

import org.opencv.core.Mat;

public class b_2 extends Mat {
    public b_2(float... values) {
        super(Mat.put(new Mat.D(values.length, 1, 5)));
        for (int k = 0; k < values.length; k++) Mat.d(nativeObj).v[k] = values[k];
    }
}
