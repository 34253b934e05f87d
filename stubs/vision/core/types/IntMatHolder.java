/* Stand-in for OpenCV 3's MatOfInt (org.opencv.core.MatOfInt, renamed here; the same as e.b.b.c_2). */
package vision.core.types;

public class IntMatHolder extends e.b.b.c_2 {
    public IntMatHolder(int[] values) {
        super(values);
    }
}
