/*
 * Robolectric tests for DocumentScanner on synthetic 600 × 450 grayscale pictures. picture paints
 * a light quad on a dark background, using inside to decide for each pixel which side of every
 * edge it lies on. rect and area build and measure axis-aligned quads. The tests check corner
 * detection, the warp's output size and orientation, the corner order the warp needs, and the size
 * limits on what counts as a document.
 */
package com.talvaria.scanner;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import app.scan.DocumentScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.opencv.core.Point;
import org.opencv.core.MatOfPoint2f;

@RunWith(RobolectricTestRunner.class)
public class DocumentScannerTest {
    static final int W = 600, H = 450;
    /** A sheet turned a little: top-left, top-right, bottom-right, bottom-left. */
    static final double[][] SHEET = {{150, 60}, {470, 100}, {440, 400}, {110, 360}};

    /**
     * A point is inside when it lies on or right of every edge a→b of a quad listed clockwise on
     * screen, where y grows downward, so the cross product (b − a) × (p − a) must not be negative.
     * E.g. SHEET's first edge (150,60)→(470,100) and point (300,250) give 320·190 − 40·150 =
     * 54800.
     */
    static boolean inside(double[][] quad, double x, double y) {
        for (int k = 0; k < 4; k++) {
            // (k + 1) % 4 wraps the last corner back to the first, closing the quad.
            double[] a = quad[k], b = quad[(k + 1) % 4];
            if ((b[0] - a[0]) * (y - a[1]) - (b[1] - a[1]) * (x - a[0]) < 0) return false;
        }
        return true;
    }

    /** A light (220) quad on a dark (30) background, with a dark (60) square near the sheet's top-left when marked. */
    static Bitmap picture(double[][] quad, boolean marked) {
        int[] px = new int[W * H];
        for (int k = 0; k < px.length; k++) {
            // Pixel index k maps to column k % W and row k / W; e.g. k = 601 is (1, 1).
            int x = k % W, y = k / W, v = 30;
            // Sampling at the pixel centre (x + 0.5, y + 0.5) decides each pixel whole; the mark
            // covers columns 175–214 and rows 90–129, and is painted only where it lies inside the
            // quad.
            if (inside(quad, x + 0.5, y + 0.5)) v = marked && x >= 175 && x < 215 && y >= 90 && y < 130 ? 60 : 220;
            // The gray value goes into red, green and blue with full alpha; e.g. 220 gives
            // 0xffdcdcdc.
            px[k] = 0xff000000 | v << 16 | v << 8 | v;
        }
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, W, 0, 0, W, H);
        return b;
    }

    static double[][] rect(double left, double top, double right, double bottom) {
        return new double[][]{{left, top}, {right, top}, {right, bottom}, {left, bottom}};
    }

    /**
     * Shoelace formula: half the absolute sum of the cross products of consecutive corners;
     * rect(0, 0, 420, 450) gives 189000.
     */
    static double area(Point[] p) {
        double a = 0;
        for (int k = 0; k < p.length; k++) a += p[k].x * p[(k + 1) % p.length].y - p[(k + 1) % p.length].x * p[k].y;
        return Math.abs(a) / 2;
    }

    @Test
    public void detectDocumentFindsTheSheetsCorners() {
        MatOfPoint2f found = new DocumentScanner().detectDocument(picture(SHEET, false));
        Point[] corners = found.toArray();
        // Exactly four corners are required.
        assertEquals(4, corners.length);
        for (double[] drawn : SHEET) {
            double nearest = Double.MAX_VALUE;
            // Each drawn corner is matched to its nearest found corner, which must lie within 3
            // px.
            for (Point p : corners) nearest = Math.min(nearest, Math.hypot(p.x - drawn[0], p.y - drawn[1]));
            assertTrue("corner " + drawn[0] + "," + drawn[1] + " off by " + nearest, nearest <= 3);
        }
    }

    @Test
    public void warpToQuadGivesTheUprightSheetWhateverTheCornerOrder() {
        double[] tl = SHEET[0], tr = SHEET[1], br = SHEET[2], bl = SHEET[3];
        // Handed over as bottom-right, top-left, top-right, bottom-left: the corners are re-sorted by position.
        Bitmap out = new DocumentScanner().warpToQuad(picture(SHEET, true), (float) br[0], (float) br[1],
                (float) tl[0], (float) tl[1], (float) tr[0], (float) tr[1], (float) bl[0], (float) bl[1]);
        // The expected size is the mean of opposite edge lengths: width (322.5 + 332.4) / 2 ≈ 327
        // and height (302.7 + 301.5) / 2 ≈ 302, each truncated by the int cast.
        double width = (Math.hypot(tr[0] - tl[0], tr[1] - tl[1]) + Math.hypot(br[0] - bl[0], br[1] - bl[1])) / 2;
        double height = (Math.hypot(bl[0] - tl[0], bl[1] - tl[1]) + Math.hypot(br[0] - tr[0], br[1] - tr[1])) / 2;
        assertEquals((int) width, out.getWidth());
        assertEquals((int) height, out.getHeight());
        // The low byte is the blue channel. The dark mark sits roughly 25–65 px right of and 30–70
        // px below the sheet's top-left corner, so (45, 45) of an upright result falls in it,
        // while a flipped or turned result would show light sheet there.
        assertTrue((out.getPixel(45, 45) & 255) < 100);
        for (int[] p : new int[][]{{250, 45}, {45, 250}, {250, 250}, {160, 150}}) {
            // The other samples, to the right, below and at the centre, must show the light sheet
            // (220).
            assertTrue((out.getPixel(p[0], p[1]) & 255) > 200);
        }
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void warpNeedsTwoCornersAboveTheirMeanHeight() {
        // A diamond: only its top corner lies above the corners' mean y.
        new DocumentScanner().warpToQuad(picture(SHEET, false), 300, 50, 450, 225, 150, 225, 300, 400);
    }

    @Test
    public void aSheetCutByThePictureBorderIsFoundByTheThresholdPass() {
        // Edges see only the sheet's right side; the light area itself is the quad.
        MatOfPoint2f found = new DocumentScanner().detectDocument(picture(rect(0, 0, 420, H), false));
        // The found quad must cover 420 × 450 = 189000 px within 3 %, that is ±5670 px.
        assertEquals(420 * H, area(found.toArray()), 0.03 * 420 * H);
    }

    @Test
    public void anOutlineUnderAFifthOfThePictureIsNotADocument() {
        // The 250 × 160 sheet covers 40000 px, below a fifth of 600 × 450 = 270000, which is
        // 54000.
        assertNull(new DocumentScanner().detectDocument(picture(rect(100, 100, 350, 260), false)));
    }

    @Test
    public void anOutlineHuggingThePictureBorderIsRefused() {
        // The sheet's own outline is found, not the picture's border (over 98 % of it).
        MatOfPoint2f found = new DocumentScanner().detectDocument(picture(rect(1, 1, W - 1, H - 1), false));
        // For 600 × 450 the bound is 0.98 × 270000 = 264600 px.
        assertTrue(area(found.toArray()) < 0.98 * W * H);
    }

    @Test
    public void aPlainPictureHasNoDocument() {
        // A light area that fills the whole picture has no outline of its own to find.
        assertNull(new DocumentScanner().detectDocument(picture(rect(0, 0, W, H), false)));
    }
}
