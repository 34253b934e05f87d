/* Stand-in for OpenCV 3's Point (org.opencv.core.Point). */
package org.opencv.core;

public class Point {
    public double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
