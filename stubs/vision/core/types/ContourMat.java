/* Stand-in for OpenCV 3's MatOfPoint (org.opencv.core.MatOfPoint, renamed here): a column of CV_32SC2 points. */
package vision.core.types;

import org.opencv.core.Mat;

public class ContourMat extends Mat {
    public ContourMat() {
        super(Mat.put(new Mat.D(0, 1, CvTypes.CV_32SC2)));
    }

    /** A new header on m's points (they stay when m is released). */
    public ContourMat(Mat m) {
        super(Mat.put(new Mat.D(m.b(), m.a(), m.c(), Mat.d(m.nativeObj).v)));
    }
}
