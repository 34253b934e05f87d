/* Stand-in for OpenCV 3's MatOfPoint2f (org.opencv.core.MatOfPoint2f, renamed here): a column of CV_32FC2 points. */
package vision.core.types;

import java.util.Arrays;
import java.util.List;

import org.opencv.core.Mat;

public class DetectionResult extends Mat {
    public DetectionResult() {
        super(Mat.put(new Mat.D(0, 1, CvTypes.CV_32FC2)));
    }

    public void fromArray(DetectedPoint... points) {
        Mat.D d = new Mat.D(points.length, 1, CvTypes.CV_32FC2);
        for (int k = 0; k < points.length; k++) {
            d.v[2 * k] = d.sat(points[k].x);
            d.v[2 * k + 1] = d.sat(points[k].y);
        }
        Mat.d(nativeObj).set(d);
    }

    public DetectedPoint[] toArray() {
        double[] v = Mat.d(nativeObj).v;
        DetectedPoint[] points = new DetectedPoint[v.length / 2];
        for (int k = 0; k < points.length; k++) points[k] = new DetectedPoint(v[2 * k], v[2 * k + 1]);
        return points;
    }

    public List<DetectedPoint> toList() {
        return Arrays.asList(toArray());
    }
}
