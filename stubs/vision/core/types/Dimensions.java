/* Stand-in for OpenCV 3's Size (org.opencv.core.Size, renamed here; the same as e.b.b.i). */
package vision.core.types;

public class Dimensions extends e.b.b.i {
    public Dimensions(double width, double height) {
        this(new double[]{width, height});
    }

    public Dimensions(double[] wh) {
        super(wh);
    }
}
