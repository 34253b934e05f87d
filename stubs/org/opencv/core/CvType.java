/* Stand-in for OpenCV 3's CvType (org.opencv.core.CvType): the types the app names. */
package org.opencv.core;

public class CvType {
    /**
     * Only these three here; OpenCV's CvType has every type and helpers such as makeType.
     */
    public static final int CV_8UC1 = 0, CV_32SC2 = 12, CV_32FC2 = 13;
}
