/* Stand-in for OpenCV 3's Point (org.opencv.core.Point, renamed here). */
package vision.core.types;

public class DetectedPoint {
    public double x, y;

    public DetectedPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
