/* Stand-in for OpenCV 3's org.opencv.imgproc.Imgproc: the native entry points and wrappers the app calls,
 * computed in Java on the Mat stand-in's data, with OpenCV's constants and meanings. Canny and contour tracing
 * hand on to BoofCV (boofcv-ip, boofcv-feature), the perspective maths to EJML (which BoofCV brings). */
package org.opencv.imgproc;

import boofcv.alg.feature.detect.edge.GradientToEdgeFeatures;
import boofcv.alg.feature.detect.edge.HysteresisEdgeTraceMark;
import boofcv.alg.filter.binary.BinaryImageOps;
import boofcv.alg.filter.binary.Contour;
import boofcv.alg.filter.derivative.GradientSobel;
import boofcv.core.image.border.FactoryImageBorder;
import boofcv.struct.ConnectRule;
import boofcv.struct.border.BorderType;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.GrayU8;

import georegression.struct.point.Point2D_I32;

import java.util.ArrayList;
import java.util.List;

import org.ejml.data.DMatrixRMaj;
import org.ejml.dense.row.CommonOps_DDRM;
import org.opencv.core.Mat;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;

public class Imgproc {
    public static final int THRESH_BINARY = 0, RETR_LIST = 1, CHAIN_APPROX_SIMPLE = 2;

    /** Code 7, COLOR_RGB2GRAY: 8-bit RGB or RGBA to gray, 0.299 R + 0.587 G + 0.114 B. */
    public static void cvtColor_1(long src, long dst, int code) {
        // Any code other than 7 throws here; OpenCV's cvtColor converts many other colour codes.
        if (code != 7) throw new UnsupportedOperationException("cvtColor code " + code);
        Mat.D s = Mat.d(src), o = new Mat.D(s.rows, s.cols, 0);
        int n = s.ch();
        for (int k = 0; k < o.v.length; k++) {
            o.v[k] = o.sat(0.299 * s.v[k * n] + 0.587 * s.v[k * n + 1] + 0.114 * s.v[k * n + 2]);
        }
        Mat.d(dst).set(o);
    }

    /** adaptiveThreshold of an 8-bit gray Mat: method 0 (mean of the block, border replicated), type 0 binary
     * (maxValue where src > mean - C, else 0) or 1 inverted. */
    public static void adaptiveThreshold(Mat src, Mat dst, double maxValue, int method, int type, int blockSize, double C) {
        // Method 1, ADAPTIVE_THRESH_GAUSSIAN_C, throws here, while OpenCV handles it by weighting
        // the block with a Gaussian.
        if (method != 0 || type > 1) {
            throw new UnsupportedOperationException("adaptive method " + method + ", type " + type);
        }
        Mat.D s = Mat.d(src.nativeObj), o = new Mat.D(s.rows, s.cols, 0);
        int r = blockSize / 2, w = s.cols + 2 * r + 1;
        double[] sum = new double[(s.rows + 2 * r + 1) * w];
        for (int y = 0; y < s.rows + 2 * r; y++) {
            for (int x = 0; x < s.cols + 2 * r; x++) {
                sum[(y + 1) * w + x + 1] = s.at(x - r, y - r, 0) + sum[y * w + x + 1] + sum[(y + 1) * w + x] - sum[y * w + x];
            }
        }
        double delta = type == 0 ? Math.ceil(C) : Math.floor(C);
        for (int y = 0; y < s.rows; y++) {
            for (int x = 0; x < s.cols; x++) {
                int b = blockSize;
                double mean = Math.rint((sum[(y + b) * w + x + b] - sum[y * w + x + b] - sum[(y + b) * w + x] + sum[y * w + x]) / (b * b));
                boolean above = s.v[y * s.cols + x] - mean > -delta;
                o.v[y * s.cols + x] = above == (type == 0) ? o.sat(maxValue) : 0;
            }
        }
        Mat.d(dst.nativeObj).set(o);
    }

    /** calcHist of one channel (counted over the images' channels in turn): bins x 1 CV_32F counts of the
     * uniform bins over [ranges[0], ranges[1]); an empty mask counts every pixel. */
    public static void calcHist(List<Mat> images, MatOfInt channels, Mat mask, Mat hist, MatOfInt histSize, MatOfFloat ranges) {
        // Only the first channel, bin count and range pair are read, so the result is always
        // one-dimensional; OpenCV builds one histogram dimension per listed channel.
        int ch = (int) Mat.d(channels.nativeObj).v[0], bins = (int) Mat.d(histSize.nativeObj).v[0];
        double lo = Mat.d(ranges.nativeObj).v[0], hi = Mat.d(ranges.nativeObj).v[1];
        Mat.D m = Mat.d(mask.nativeObj), o = new Mat.D(bins, 1, 5);
        for (Mat image : images) {
            Mat.D s = Mat.d(image.nativeObj);
            if (ch >= s.ch()) {
                ch -= s.ch();
                continue;
            }
            for (int k = 0; k < s.rows * s.cols; k++) {
                double x = s.v[k * s.ch() + ch];
                if ((m.v.length == 0 || m.v[k] != 0) && x >= lo && x < hi) o.v[(int) ((x - lo) * bins / (hi - lo))]++;
            }
            break;
        }
        Mat.d(hist.nativeObj).set(o);
    }

    /** Median of each channel of an 8-bit Mat over a ksize x ksize window, border replicated. */
    public static void medianBlur_0(long src, long dst, int ksize) {
        Mat.D s = Mat.d(src), o = new Mat.D(s.rows, s.cols, s.type);
        int r = ksize / 2, n = s.ch();
        for (int c = 0; c < n; c++) {
            for (int y = 0; y < s.rows; y++) {
                // Values index 256 bins, so only 8-bit input works here; OpenCV's medianBlur also
                // takes 16-bit and float Mats when ksize is 3 or 5.
                int[] h = new int[256];
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) h[(int) s.at(dx, y + dy, c)]++;
                }
                for (int x = 0; x < s.cols; x++) {
                    for (int dy = -r; dy <= r && x > 0; dy++) {
                        h[(int) s.at(x - r - 1, y + dy, c)]--;
                        h[(int) s.at(x + r, y + dy, c)]++;
                    }
                    int m = 0;
                    for (int count = h[0]; count <= ksize * ksize / 2; count += h[++m]) ;
                    o.v[(y * s.cols + x) * n + c] = m;
                }
            }
        }
        Mat.d(dst).set(o);
    }

    /** Shape 0, MORPH_RECT: a width x height CV_8U kernel of ones. */
    public static long getStructuringElement_1(int shape, double width, double height) {
        // Only MORPH_RECT is built here; OpenCV also builds MORPH_CROSS and MORPH_ELLIPSE kernels.
        if (shape != 0) throw new UnsupportedOperationException("structuring element shape " + shape);
        return Mat.n_ones((int) height, (int) width, 0);
    }

    /** op 0 erode, 1 dilate, 2 open, 3 close; anchor -1 is the kernel's centre; pixels outside are left out. */
    public static void morphologyEx_1(long src, long dst, int op, long kernel, double anchorX, double anchorY, int iterations) {
        Mat.D d = Mat.d(src), k = Mat.d(kernel);
        int ax = anchorX < 0 ? k.cols / 2 : (int) anchorX, ay = anchorY < 0 ? k.rows / 2 : (int) anchorY;
        // Ops above 3, such as gradient, top hat and black hat, fall outside this table and throw
        // ArrayIndexOutOfBoundsException, while OpenCV computes them.
        for (int step : new int[][]{{0}, {1}, {0, 1}, {1, 0}}[op]) {
            for (int i = 0; i < iterations; i++) d = morph(d, k, ax, ay, step == 1);
        }
        Mat.d(dst).set(d);
    }

    public static void dilate_2(long src, long dst, long kernel) {
        morphologyEx_1(src, dst, 1, kernel, -1, -1, 1);
    }

    private static Mat.D morph(Mat.D s, Mat.D k, int ax, int ay, boolean dilate) {
        Mat.D o = new Mat.D(s.rows, s.cols, s.type);
        int n = s.ch();
        for (int y = 0; y < s.rows; y++) {
            for (int x = 0; x < s.cols; x++) {
                for (int c = 0; c < n; c++) {
                    double m = dilate ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
                    for (int j = 0; j < k.rows; j++) {
                        for (int i = 0; i < k.cols; i++) {
                            int xx = x + i - ax, yy = y + j - ay;
                            if (k.v[j * k.cols + i] == 0 || xx < 0 || yy < 0 || xx >= s.cols || yy >= s.rows) continue;
                            double v = s.v[(yy * s.cols + xx) * n + c];
                            m = dilate ? Math.max(m, v) : Math.min(m, v);
                        }
                    }
                    o.v[(y * s.cols + x) * n + c] = o.sat(m);
                }
            }
        }
        return o;
    }

    /** INTER_LINEAR resize to (int) width x (int) height, pixel centres aligned. */
    public static void resize_1(long src, long dst, double width, double height) {
        Mat.D s = Mat.d(src), o = new Mat.D((int) height, (int) width, s.type);
        double sx = (double) s.cols / o.cols, sy = (double) s.rows / o.rows;
        int n = s.ch();
        for (int y = 0; y < o.rows; y++) {
            for (int x = 0; x < o.cols; x++) {
                for (int c = 0; c < n; c++) {
                    o.v[(y * o.cols + x) * n + c] = o.sat(bilinear(s, (x + 0.5) * sx - 0.5, (y + 0.5) * sy - 0.5, c, true));
                }
            }
        }
        Mat.d(dst).set(o);
    }

    /** Bilinear value at (x, y); outside the Mat the border is replicated, or 0 when replicate is false. */
    private static double bilinear(Mat.D s, double x, double y, int c, boolean replicate) {
        int x0 = (int) Math.floor(x), y0 = (int) Math.floor(y);
        double fx = x - x0, fy = y - y0, r = 0;
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 2; i++) {
                int xi = x0 + i, yi = y0 + j;
                if (replicate || (xi >= 0 && yi >= 0 && xi < s.cols && yi < s.rows)) {
                    r += (i == 0 ? 1 - fx : fx) * (j == 0 ? 1 - fy : fy) * s.at(xi, yi, c);
                }
            }
        }
        return r;
    }

    /** Canny of an 8-bit gray Mat: 3x3 Sobel (border replicated), L1 magnitude, non-maximum suppression and
     * hysteresis between the two thresholds; edges 255. */
    public static void Canny_3(long image, long edges, double threshold1, double threshold2) {
        Mat.D s = Mat.d(image), o = new Mat.D(s.rows, s.cols, 0);
        GrayU8 in = new GrayU8(s.cols, s.rows), out = new GrayU8(s.cols, s.rows);
        for (int k = 0; k < o.v.length; k++) in.data[k] = (byte) s.v[k * s.ch()];
        GrayS16 dx = new GrayS16(s.cols, s.rows), dy = new GrayS16(s.cols, s.rows);
        GradientSobel.process(in, dx, dy, FactoryImageBorder.single(BorderType.EXTENDED, GrayU8.class));
        GrayF32 magnitude = new GrayF32(s.cols, s.rows), angle = new GrayF32(s.cols, s.rows), thin = new GrayF32(s.cols, s.rows);
        GradientToEdgeFeatures.intensityAbs(dx, dy, magnitude);
        GradientToEdgeFeatures.direction(dx, dy, angle);
        GrayS8 direction = GradientToEdgeFeatures.discretizeDirection4(angle, new GrayS8(s.cols, s.rows));
        GradientToEdgeFeatures.nonMaxSuppression4(magnitude, direction, thin);
        new HysteresisEdgeTraceMark().process(thin, direction, (float) Math.min(threshold1, threshold2),
                (float) Math.max(threshold1, threshold2), out);
        for (int k = 0; k < o.v.length; k++) o.v[k] = out.data[k] != 0 ? 255 : 0;
        Mat.d(edges).set(o);
    }

    /** Type 0 THRESH_BINARY: maxval where src > thresh, else 0; type 1 inverted. Integer depths compare with
     * the threshold rounded down. */
    public static double threshold_0(long src, long dst, double thresh, double maxval, int type) {
        // TRUNC, TOZERO, TOZERO_INV and the Otsu and triangle flags throw here; OpenCV's threshold
        // handles them.
        if (type > 1) throw new UnsupportedOperationException("threshold type " + type);
        Mat.D s = Mat.d(src), o = new Mat.D(s.rows, s.cols, s.type);
        if ((s.type & 7) < 5) thresh = Math.floor(thresh);
        for (int k = 0; k < o.v.length; k++) o.v[k] = (s.v[k] > thresh) == (type == 0) ? o.sat(maxval) : 0;
        Mat.d(dst).set(o);
        return thresh;
    }

    /** findContours, mode RETR_LIST (every outer and hole border, no nesting): contours gets a CV_32SC2 column
     * holding each contour's handle as a high and a low int, each contour a CV_32SC2 column of points (with
     * CHAIN_APPROX_SIMPLE only the ends of horizontal, vertical and diagonal runs); hierarchy gets
     * [next, previous, -1, -1] per contour. */
    public static void findContours_1(long image, long contours, long hierarchy, int mode, int method) {
        // Only RETR_LIST is taken; OpenCV also gives RETR_EXTERNAL, RETR_CCOMP and RETR_TREE, with
        // their nesting filled into hierarchy.
        if (mode != RETR_LIST) throw new UnsupportedOperationException("contour retrieval mode " + mode);
        Mat.D s = Mat.d(image);
        GrayU8 binary = new GrayU8(s.cols, s.rows);
        for (int k = 0; k < s.rows * s.cols; k++) binary.data[k] = (byte) (s.v[k * s.ch()] != 0 ? 1 : 0);
        List<List<Point2D_I32>> found = new ArrayList<>();
        for (Contour c : BinaryImageOps.contour(binary, ConnectRule.EIGHT, new GrayS32(s.cols, s.rows))) {
            found.add(c.external);
            found.addAll(c.internal);
        }
        int count = found.size();
        Mat.D list = new Mat.D(count, 1, 12), h = new Mat.D(1, count, 28);
        for (int k = 0; k < count; k++) {
            // Every method but CHAIN_APPROX_SIMPLE keeps all points here, so the TC89 methods do
            // no approximation, unlike in OpenCV.
            long handle = Mat.put(points(found.get(k), method == CHAIN_APPROX_SIMPLE));
            list.v[2 * k] = (int) (handle >>> 32);
            list.v[2 * k + 1] = (int) handle;
            h.v[4 * k] = k + 1 < count ? k + 1 : -1;
            h.v[4 * k + 1] = k - 1;
            h.v[4 * k + 2] = h.v[4 * k + 3] = -1;
        }
        Mat.d(contours).set(list);
        Mat.d(hierarchy).set(h);
    }

    private static Mat.D points(List<Point2D_I32> contour, boolean simple) {
        List<Point2D_I32> kept = new ArrayList<>();
        int n = contour.size();
        for (int k = 0; k < n; k++) {
            Point2D_I32 p = contour.get((k + n - 1) % n), q = contour.get(k), r = contour.get((k + 1) % n);
            boolean straight = q.x - p.x == r.x - q.x && q.y - p.y == r.y - q.y;
            if (!simple || n < 2 || !straight) kept.add(q);
        }
        Mat.D d = new Mat.D(kept.size(), 1, 12);
        for (int k = 0; k < kept.size(); k++) {
            d.v[2 * k] = kept.get(k).x;
            d.v[2 * k + 1] = kept.get(k).y;
        }
        return d;
    }

    public static double arcLength_0(long curve, boolean closed) {
        double[] p = Mat.d(curve).v;
        int n = p.length / 2;
        double length = 0;
        for (int k = closed ? 0 : 1; k < n; k++) {
            int j = (k + n - 1) % n;
            length += Math.hypot(p[2 * k] - p[2 * j], p[2 * k + 1] - p[2 * j + 1]);
        }
        return length;
    }

    /** Douglas-Peucker: the points kept lie within epsilon of the polygon; a closed curve is first split at two
     * far-apart points. The result keeps the curve's type. */
    public static void approxPolyDP_0(long curve, long approxCurve, double epsilon, boolean closed) {
        Mat.D c = Mat.d(curve);
        double[] p = c.v;
        int n = p.length / 2;
        boolean[] keep = new boolean[n];
        if (n > 0 && closed) {
            int a = farthest(p, 0), b = farthest(p, a);
            keep[a] = keep[b] = true;
            simplify(p, a, b, epsilon, keep);
            simplify(p, b, a, epsilon, keep);
        } else if (n > 0) {
            keep[0] = keep[n - 1] = true;
            simplify(p, 0, n - 1, epsilon, keep);
        }
        List<Integer> kept = new ArrayList<>();
        for (int k = 0; k < n; k++) if (keep[k]) kept.add(k);
        Mat.D o = new Mat.D(kept.size(), 1, c.type);
        for (int k = 0; k < kept.size(); k++) {
            o.v[2 * k] = p[2 * kept.get(k)];
            o.v[2 * k + 1] = p[2 * kept.get(k) + 1];
        }
        Mat.d(approxCurve).set(o);
    }

    private static int farthest(double[] p, int from) {
        int best = from;
        for (int k = 0; k < p.length / 2; k++) {
            if (dist2(p, k, from) > dist2(p, best, from)) best = k;
        }
        return best;
    }

    private static double dist2(double[] p, int i, int j) {
        double dx = p[2 * i] - p[2 * j], dy = p[2 * i + 1] - p[2 * j + 1];
        return dx * dx + dy * dy;
    }

    /** Keeps the point between i and j (going forward, round the end) farthest from the line i-j, if it is
     * more than epsilon away, and goes on with both halves. */
    private static void simplify(double[] p, int i, int j, double epsilon, boolean[] keep) {
        int n = p.length / 2, best = -1;
        double dx = p[2 * j] - p[2 * i], dy = p[2 * j + 1] - p[2 * i + 1], length = Math.hypot(dx, dy), max = epsilon;
        for (int k = (i + 1) % n; k != j; k = (k + 1) % n) {
            double ex = p[2 * k] - p[2 * i], ey = p[2 * k + 1] - p[2 * i + 1];
            double d = length == 0 ? Math.hypot(ex, ey) : Math.abs(dx * ey - dy * ex) / length;
            if (d > max) {
                max = d;
                best = k;
            }
        }
        if (best >= 0) {
            keep[best] = true;
            simplify(p, i, best, epsilon, keep);
            simplify(p, best, j, epsilon, keep);
        }
    }

    /** The polygon's area (shoelace formula), not oriented. */
    public static double contourArea_1(long contour) {
        double[] p = Mat.d(contour).v;
        int n = p.length / 2;
        double area = 0;
        for (int k = 0; k < n; k++) {
            int j = (k + 1) % n;
            area += p[2 * k] * p[2 * j + 1] - p[2 * j] * p[2 * k + 1];
        }
        return Math.abs(area) / 2;
    }

    /** True when every turn of the closed polygon goes the same way. */
    public static boolean isContourConvex_0(long contour) {
        double[] p = Mat.d(contour).v;
        int n = p.length / 2;
        double sign = 0;
        for (int k = 0; k < n; k++) {
            int j = (k + 1) % n, l = (k + 2) % n;
            double turn = Math.signum((p[2 * j] - p[2 * k]) * (p[2 * l + 1] - p[2 * j + 1]) - (p[2 * j + 1] - p[2 * k + 1]) * (p[2 * l] - p[2 * j]));
            if (turn != 0 && sign != 0 && turn != sign) return false;
            if (turn != 0) sign = turn;
        }
        return true;
    }

    /** The 3x3 CV_64F homography that maps the four src points onto the four dst points. */
    public static long getPerspectiveTransform_0(long src, long dst) {
        double[] p = Mat.d(src).v, q = Mat.d(dst).v;
        DMatrixRMaj a = new DMatrixRMaj(8, 8), b = new DMatrixRMaj(8, 1), h = new DMatrixRMaj(8, 1);
        for (int k = 0; k < 4; k++) {
            double x = p[2 * k], y = p[2 * k + 1], u = q[2 * k], v = q[2 * k + 1];
            double[] row1 = {x, y, 1, 0, 0, 0, -x * u, -y * u}, row2 = {0, 0, 0, x, y, 1, -x * v, -y * v};
            for (int j = 0; j < 8; j++) {
                a.set(k, j, row1[j]);
                a.set(k + 4, j, row2[j]);
            }
            b.set(k, 0, u);
            b.set(k + 4, 0, v);
        }
        CommonOps_DDRM.solve(a, b, h);
        Mat.D m = new Mat.D(3, 3, 6);
        System.arraycopy(h.data, 0, m.v, 0, 8);
        m.v[8] = 1;
        return Mat.put(m);
    }

    /** dst(x, y) = src(M^-1 (x, y)), bilinear, 0 outside src; dst is (int) width x (int) height of src's type. */
    public static void warpPerspective_2(long src, long dst, long M, double width, double height) {
        Mat.D s = Mat.d(src), o = new Mat.D((int) height, (int) width, s.type);
        DMatrixRMaj inverse = new DMatrixRMaj(3, 3, true, Mat.d(M).v.clone());
        CommonOps_DDRM.invert(inverse);
        double[] m = inverse.data;
        int n = s.ch();
        for (int y = 0; y < o.rows; y++) {
            for (int x = 0; x < o.cols; x++) {
                double w = m[6] * x + m[7] * y + m[8], sx = (m[0] * x + m[1] * y + m[2]) / w, sy = (m[3] * x + m[4] * y + m[5]) / w;
                for (int c = 0; c < n; c++) o.v[(y * o.cols + x) * n + c] = o.sat(bilinear(s, sx, sy, c, false));
            }
        }
        Mat.d(dst).set(o);
    }
}
