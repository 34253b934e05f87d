/* Stand-in for OpenCV 3's Size (org.opencv.core.Size): a width and a height. */
package org.opencv.core;

public class Size {
    public double width, height;

    public Size(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /** {width, height}, as Mat.n_size gives them. */
    public Size(double[] wh) {
        // A null or short array throws here; OpenCV's Size reads missing values as 0.
        this(wh[0], wh[1]);
    }
}
