/* Stand-in for OpenCV 3's MatOfPoint (org.opencv.core.MatOfPoint): a column of CV_32SC2 points. */
package org.opencv.core;

public class MatOfPoint extends Mat {
    public MatOfPoint() {
        super(Mat.put(new Mat.D(0, 1, CvType.CV_32SC2)));
    }

    /** A new header on m's points (they stay when m is released). */
    public MatOfPoint(Mat m) {
        // Any type or shape of m is taken here; OpenCV throws IllegalArgumentException unless m
        // holds 2-channel 32-bit int points.
        super(Mat.put(new Mat.D(m.rows(), m.cols(), m.type(), Mat.d(m.nativeObj).v)));
    }
}
