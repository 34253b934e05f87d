/* Stand-in for OpenCV 3's CvType (org.opencv.core.CvType, renamed here): the types the app names. */
package vision.core.types;

public class CvTypes {
    public static final int CV_32SC2 = 12, CV_32FC2 = 13;
}
