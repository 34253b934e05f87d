/* Stand-in for OpenCV 3's org.opencv.android.StaticHelper: loads the native libraries the app packs. */
package org.opencv.android;

public class StaticHelper {
    /** The libraries to load, ';'-separated (OpenCV's opencv_info names them; here only the stand-in's). */
    public static String getLibraryList() {
        // A fixed name here; OpenCV's reads the list from its info library.
        return "opencv_java3";
    }

    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
