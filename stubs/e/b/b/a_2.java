/* Stand-in for OpenCV 3's CvType (org.opencv.core.CvType, shrunk to e.b.b.a_2): the type the app names. */
package e.b.b;

public class a_2 {
    /** CV_8UC1 */
    public static final int a = 0;
}
