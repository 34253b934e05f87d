/* Stand-in for OpenCV 3's Mat (org.opencv.core.Mat; OpenCV's Android build is not served on Maven Central):
 * a handle (field nativeObj) to a matrix held in Java, with the native entry points the app calls. */
package org.opencv.core;

import java.lang.ref.Cleaner;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

public class Mat {
    /** A matrix header: size, OpenCV type (depth | (channels - 1) << 3), elements row by row with the channels
     * interleaved. Headers may share one array, as OpenCV's do. */
    public static class D {
        public int rows, cols, type;
        public double[] v;

        public D(int rows, int cols, int type) {
            this(rows, cols, type, new double[rows * cols * ((type >> 3) + 1)]);
        }

        public D(int rows, int cols, int type, double[] v) {
            this.rows = rows;
            this.cols = cols;
            this.type = type;
            this.v = v;
        }

        public int ch() {
            return (type >> 3) + 1;
        }

        /** Element (x, y) of channel c, with the border replicated. */
        public double at(int x, int y, int c) {
            x = Math.max(0, Math.min(cols - 1, x));
            y = Math.max(0, Math.min(rows - 1, y));
            return v[(y * cols + x) * ch() + c];
        }

        /** Value rounded and saturated to this header's depth (8U, 8S, 16U, 16S, 32S, 32F, 64F). */
        public double sat(double x) {
            switch (type & 7) {
                case 0: return Math.max(0, Math.min(255, Math.rint(x)));
                case 1: return Math.max(-128, Math.min(127, Math.rint(x)));
                case 2: return Math.max(0, Math.min(65535, Math.rint(x)));
                case 3: return Math.max(-32768, Math.min(32767, Math.rint(x)));
                case 4: return Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.rint(x)));
                case 5: return (float) x;
                default: return x;
            }
        }

        /** Makes this header show the matrix o (the output of an operation written into dst). */
        public void set(D o) {
            rows = o.rows;
            cols = o.cols;
            type = o.type;
            v = o.v;
        }
    }

    private static final Map<Long, D> REG = new ConcurrentHashMap<>();
    private static final Queue<Long> DEAD = new ConcurrentLinkedQueue<>();
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Cleaner CLEANER = Cleaner.create();

    public long nativeObj;

    public Mat() {
        this(put(new D(0, 0, 0)));
    }

    /** Takes over the matrix behind addr; it is dropped once this Mat is no longer reachable. */
    public Mat(long addr) {
        nativeObj = addr;
        // A collected Mat's matrix stays registered until the next put call drains DEAD; OpenCV's
        // Mat frees its native matrix when it is finalized.
        CLEANER.register(this, () -> DEAD.add(addr));
    }

    public Mat(Size size, int type) {
        this(put(new D((int) size.height, (int) size.width, type)));
    }

    public static D d(long addr) {
        return REG.get(addr);
    }

    /** Registers a matrix and gives its handle; matrices whose owners were collected are dropped first. */
    public static long put(D d) {
        for (Long h; (h = DEAD.poll()) != null; ) REG.remove(h);
        // Handles count up from 1 and are not addresses, so 0 never names a matrix and d gives
        // null for an unknown or dropped handle; in OpenCV, nativeObj is the native matrix's
        // address.
        long h = NEXT.getAndIncrement();
        REG.put(h, d);
        return h;
    }

    public int cols() {
        return d(nativeObj).cols;
    }

    public int rows() {
        return d(nativeObj).rows;
    }

    public int type() {
        return d(nativeObj).type;
    }

    /**
     * Indices are not checked here: a col past the end reads from the next row, and a row past the
     * end throws; OpenCV's get returns null for indices out of range.
     */
    public double[] get(int row, int col) {
        D d = d(nativeObj);
        double[] r = new double[d.ch()];
        System.arraycopy(d.v, (row * d.cols + col) * r.length, r, 0, r.length);
        return r;
    }

    public static void n_convertTo(long self, long m, int rtype, double alpha, double beta) {
        D s = d(self), o = new D(s.rows, s.cols, rtype < 0 ? s.type : (rtype & 7) | (s.type & ~7));
        for (int i = 0; i < o.v.length; i++) o.v[i] = o.sat(s.v[i] * alpha + beta);
        d(m).set(o);
    }

    public static void n_convertTo(long self, long m, int rtype) {
        n_convertTo(self, m, rtype, 1, 0);
    }

    /** {width, height} */
    public static double[] n_size(long self) {
        return new double[]{d(self).cols, d(self).rows};
    }

    public static long n_ones(int rows, int cols, int type) {
        D d = new D(rows, cols, type);
        for (int i = 0; i < d.v.length; i += d.ch()) d.v[i] = 1;
        return put(d);
    }

    public static long n_zeros(double width, double height, int type) {
        return put(new D((int) height, (int) width, type));
    }

    public static void n_release(long self) {
        d(self).set(new D(0, 0, 0));
    }

    /** Reads count ints from element (row, col) on, row by row. */
    public static int nGetI(long self, int row, int col, int count, int[] vals) {
        D d = d(self);
        int from = (row * d.cols + col) * d.ch(), n = Math.min(count, d.v.length - from);
        for (int i = 0; i < n; i++) vals[i] = (int) d.v[from + i];
        return n;
    }
}
