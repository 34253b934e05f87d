/* Stand-in for OpenCV 3's Size (org.opencv.core.Size, shrunk to e.b.b.i): a width and a height. */
package e.b.b;

public class i {
    public double width, height;

    /** {width, height}, as Mat.n_size gives them. */
    public i(double[] wh) {
        width = wh[0];
        height = wh[1];
    }
}
