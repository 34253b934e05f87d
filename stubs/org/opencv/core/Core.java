/* Stand-in for OpenCV 3's org.opencv.core.Core: the native entry points the app calls, computed in Java. */
package org.opencv.core;

public class Core {
    public static String getBuildInformation() {
        // Fixed text here; OpenCV's reports how the library was built.
        return "OpenCV 3 stand-in: matrices held and computed in Java" + System.getProperty("line.separator")
                + "  Heavy operations: BoofCV 1.1.5";
    }

    /** dst = src1 * scale / src2, saturated to src1's type; 0 where src2 is 0. */
    public static void divide_1(long src1, long src2, long dst, double scale) {
        // The sizes and types of the two inputs are not checked here; OpenCV's divide raises an
        // error when they differ.
        Mat.D a = Mat.d(src1), b = Mat.d(src2), o = new Mat.D(a.rows, a.cols, a.type);
        for (int k = 0; k < o.v.length; k++) o.v[k] = b.v[k] == 0 ? 0 : o.sat(a.v[k] * scale / b.v[k]);
        Mat.d(dst).set(o);
    }

    /** Copies channels between the Mats of two lists (each a column of handles, see Converters): pairs of
     * (source channel, destination channel), counted over each list's Mats in turn; a negative source fills 0. */
    public static void mixChannels_0(long srcs, long dsts, long fromTo) {
        Mat.D[] s = mats(srcs), t = mats(dsts);
        Mat.D pairs = Mat.d(fromTo);
        for (int p = 0; p + 1 < pairs.v.length; p += 2) {
            int from = (int) pairs.v[p], to = (int) pairs.v[p + 1], i = 0, j = 0;
            while (i < s.length && from >= s[i].ch()) from -= s[i++].ch();
            while (to >= t[j].ch()) to -= t[j++].ch();
            Mat.D out = t[j];
            for (int k = 0; k < out.rows * out.cols; k++) out.v[k * out.ch() + to] = from < 0 ? 0 : s[i].v[k * s[i].ch() + from];
        }
    }

    private static Mat.D[] mats(long list) {
        double[] v = Mat.d(list).v;
        Mat.D[] r = new Mat.D[v.length / 2];
        for (int k = 0; k < r.length; k++) r[k] = Mat.d(((long) v[2 * k]) << 32 | ((long) v[2 * k + 1] & 0xffffffffL));
        return r;
    }
}
