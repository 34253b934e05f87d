/* Stand-in for OpenCV 3's MatOfPoint2f (org.opencv.core.MatOfPoint2f): a column of CV_32FC2 points. */
package org.opencv.core;

import java.util.Arrays;
import java.util.List;

public class MatOfPoint2f extends Mat {
    public MatOfPoint2f() {
        super(Mat.put(new Mat.D(0, 1, CvType.CV_32FC2)));
    }

    public void fromArray(Point... points) {
        // An empty array empties this Mat here; OpenCV's fromArray returns at once and leaves the
        // Mat unchanged.
        Mat.D d = new Mat.D(points.length, 1, CvType.CV_32FC2);
        for (int k = 0; k < points.length; k++) {
            d.v[2 * k] = d.sat(points[k].x);
            d.v[2 * k + 1] = d.sat(points[k].y);
        }
        Mat.d(nativeObj).set(d);
    }

    public Point[] toArray() {
        double[] v = Mat.d(nativeObj).v;
        Point[] points = new Point[v.length / 2];
        for (int k = 0; k < points.length; k++) points[k] = new Point(v[2 * k], v[2 * k + 1]);
        return points;
    }

    public List<Point> toList() {
        return Arrays.asList(toArray());
    }
}
