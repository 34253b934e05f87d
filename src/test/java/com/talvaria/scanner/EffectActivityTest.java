/*
 * Tests the filter screen by handing it a synthetic bitmap through the static
 * SharedCache.deleteIcon, building the activity, and idling the main looper so its background work
 * can post results. Each test taps a preview in the recycler view and reads back the bitmap the
 * image view shows, or sets the seek bars and reads the colour filter. Pictures are built from a
 * per-pixel function, so expected levels are known exactly. The last tests check what done and
 * back leave in SharedCache.shareIcon and in the activity's result code.
 */
package com.talvaria.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.SharedCache;

import com.talvaria.scanner.activity.EffectActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntBinaryOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {
    @Before
    public void runTasksAtOnce() {
        // Runs each AsyncTask's background step at once on the calling thread, so a test only has
        // to idle the main looper to see the posted result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A w x h opaque picture; f gives each pixel's RGB. */
    static Bitmap picture(int w, int h, IntBinaryOperator f) {
        int[] px = new int[w * h];
        // k walks the pixels row by row, so x = k % w and y = k / w; with w = 80, k = 165 gives
        // (5, 2). The alpha byte is ORed in so every pixel is opaque whatever f returns.
        for (int k = 0; k < px.length; k++) px[k] = 0xff000000 | f.applyAsInt(k % w, k / w);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, w, 0, 0, w, h);
        return b;
    }

    static int grey(int v) {
        // Copies v into the red, green and blue bytes; v must stay within 0 to 255 or its bits
        // spill into the next channel.
        return v << 16 | v << 8 | v;
    }

    /** A light page (200) with a dark stroke (40) across rows 28 to 31. */
    static Bitmap page() {
        return picture(80, 60, (x, y) -> grey(y >= 28 && y < 32 ? 40 : 200));
    }

    static int[] pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    EffectActivity open(Bitmap given) {
        // The picture reaches the activity only through this static field, so it must be set
        // before the build; setup runs create, start and resume, and idle delivers whatever the
        // activity posted while starting.
        SharedCache.deleteIcon = given;
        EffectActivity activity = Robolectric.buildActivity(EffectActivity.class).setup().get();
        idle();
        return activity;
    }

    static Bitmap shown(EffectActivity a) {
        // Assumes the image view holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
    }

    /** Views with this id under v, in order. */
    static List<View> all(View v, int id, List<View> found) {
        if (v.getId() == id) found.add(v);
        // Depth-first and parent before children, so matches come back in child order; only
        // ViewGroups are descended into.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, found);
        return found;
    }

    static Bitmap pick(EffectActivity a, int position) {
        // position counts the preview image views in child order under the recycler view; the idle
        // lets the filter's posted result reach the image view before it is read.
        all(a.recyclerView, R.id.image_view, new ArrayList<>()).get(position).performClick();
        idle();
        return shown(a);
    }

    static int[] range(Bitmap b) {
        int lo = 255, hi = 0;
        for (int p : pixels(b)) {
            // Reads only the blue byte, which is enough because the test pictures are grey and all
            // three channels are equal.
            lo = Math.min(lo, p & 255);
            hi = Math.max(hi, p & 255);
        }
        return new int[]{lo, hi};
    }

    /** Levels 100 to 150 only, in a ramp. */
    static Bitmap lowContrast() {
        // x runs from 0 to 99, so x / 2 adds 0 to 49 and the levels span 100 to 149.
        return picture(100, 50, (x, y) -> grey(100 + x / 2));
    }

    @Test
    public void opensAutoContrastedAndListsElevenFilterPreviews() {
        EffectActivity a = open(lowContrast());
        int[] r = range(shown(a));
        // The shown picture must stretch to within 5 of both ends of the 0 to 255 range, far wider
        // than the 50 levels it was given.
        assertTrue(r[0] <= 5 && r[1] >= 250);
        List<View> labels = all(a.recyclerView, R.id.txt_btn, new ArrayList<>());
        String[] names = {"None", "Auto", "Magic", "Grey Scale", "B & w1", "B & w2", "B & w3", "B & w4", "B & w5", "B & w6", "B & w7"};
        assertEquals(names.length, labels.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) labels.get(i)).getText().toString());
            // Every preview is 120 by 120, even though the picture given is 100 by 50.
            assertEquals(120, a.filterItems.get(i).bitmap.getWidth());
            assertEquals(120, a.filterItems.get(i).bitmap.getHeight());
        }
    }

    @Test
    public void tappingGreyScaleMarksItAndShowsTheLuma() {
        // Every pixel is red 200, green 100, blue 50; 124 matches the usual luma weights:
        // 0.299·200 + 0.587·100 + 0.114·50 = 59.8 + 58.7 + 5.7 = 124.2.
        EffectActivity a = open(picture(90, 70, (x, y) -> 200 << 16 | 100 << 8 | 50));
        Bitmap grey = pick(a, 3);
        List<View> marks = all(a.recyclerView, R.id.checkbox, new ArrayList<>());
        // Only the tapped row's check mark is visible; every other one is gone, not just hidden.
        for (int i = 0; i < marks.size(); i++) assertEquals(i == 3 ? View.VISIBLE : View.GONE, marks.get(i).getVisibility());
        assertEquals(90, grey.getWidth());
        for (int p : pixels(grey)) assertEquals(0xff000000 | grey(124), p);
    }

    @Test
    public void autoShowsTheStretchSeenOnOpening() {
        EffectActivity a = open(lowContrast());
        Bitmap opening = shown(a);
        // sameAs compares pixels, so the Auto preview must reproduce the opening stretch exactly,
        // even if it is a different bitmap object.
        assertTrue(pick(a, 1).sameAs(opening));
    }

    @Test
    public void eachBlackAndWhiteGivesOnlyBlackAndWhiteTheLastTwoInverted() {
        EffectActivity a = open(page());
        for (int position = 4; position <= 10; position++) {
            Bitmap bw = pick(a, position);
            // Black and white are checked with their alpha byte, so every output pixel must be
            // fully opaque.
            for (int p : pixels(bw)) assertTrue(p == 0xff000000 || p == 0xffffffff);
            // Row 5 is paper at level 200, and row 29 lies inside the stroke, which covers rows 28
            // to 31 at level 40.
            int paper = bw.getPixel(40, 5), ink = bw.getPixel(40, 29);
            // Positions 9 and 10 are the last two in the list, "B & w6" and "B & w7"; they give
            // white ink on black paper.
            assertEquals(position >= 9 ? 0xff000000 : 0xffffffff, paper);
            assertEquals(position >= 9 ? 0xffffffff : 0xff000000, ink);
        }
    }

    @Test
    public void magicEvensAPictureLitFromOneSide() {
        // Paper lit from 90 on the left to 230 on the right; ink at a third of the paper's level.
        EffectActivity a = open(picture(120, 60, (x, y) -> grey((90 + x * 140 / 119) / (y >= 28 && y < 32 ? 3 : 1))));
        Bitmap magic = pick(a, 2);
        // Columns 5 and 114 lie near the two edges, and row 10 is paper; both ends must come out
        // close to white.
        int left = magic.getPixel(5, 10) & 255, right = magic.getPixel(114, 10) & 255;
        assertTrue(left >= 245 && right >= 245);
        // Ink on the dim left and the bright right must end up within 10 levels of each other, so
        // the lighting gradient has been removed.
        assertTrue(Math.abs((magic.getPixel(5, 29) & 255) - (magic.getPixel(114, 29) & 255)) <= 10);
        // Ink in the middle must stay dark and not be washed out along with the paper.
        assertTrue((magic.getPixel(60, 29) & 255) < 100);
    }

    /**
     * Throws if the image view has no ColorMatrixColorFilter. In the returned 4 by 5 array, index
     * 0 is the red scale, 4 the red offset and 12 the blue scale.
     */
    static float[] colourMatrix(EffectActivity a) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) a.imageView.getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }

    @Test
    public void seekBarsSetBrightnessAndContrastAndResetThenDoneHandsBackThePictureAsGiven() {
        Bitmap given = page();
        EffectActivity a = open(given);
        // Picks the last black-and-white filter, then switches to the brightness panel so the seek
        // bars are shown.
        pick(a, 10);
        a.alignButton.performClick();
        a.brightnessBar.setProgress(120);
        assertEquals("Brightness  120", a.countText.getText().toString());
        float[] v = colourMatrix(a);
        // Progress 120 gives a scale of 1.2 with no offset.
        assertEquals(1.2f, v[0], 1e-6);
        assertEquals(0f, v[4], 1e-6);
        a.contrastBar.setProgress(80);
        assertEquals("Contrast  80", a.countText.getText().toString());
        v = colourMatrix(a);
        // The blue scale is still 1.2 after the contrast change, so setting contrast keeps the
        // brightness already set, while the offset becomes -70.
        assertEquals(1.2f, v[12], 1e-6);
        assertEquals(-70f, v[4], 1e-6);
        a.resetButton.performClick();
        // Reset brings back the very bitmap object that was given, not a copy, and removes the
        // colour filter.
        assertSame(given, shown(a));
        assertNull(a.imageView.getColorFilter());
        a.doneButton.performClick();
        // After the reset, done hands back the given object unchanged, as if nothing had been
        // picked.
        assertSame(given, SharedCache.shareIcon);
    }

    @Test
    public void alignSwitchesBetweenFilterListAndBrightnessPanel() {
        EffectActivity a = open(page());
        assertEquals(View.VISIBLE, a.filterLayout.getVisibility());
        assertEquals(View.GONE, a.brightLayout.getVisibility());
        a.alignButton.performClick();
        assertEquals(View.GONE, a.filterLayout.getVisibility());
        assertEquals(View.VISIBLE, a.brightLayout.getVisibility());
        a.alignButton.performClick();
        assertEquals(View.VISIBLE, a.filterLayout.getVisibility());
        assertEquals(View.GONE, a.brightLayout.getVisibility());
    }

    @Test
    public void doneReturnsThePickedFiltersPicture() {
        EffectActivity a = open(page());
        Bitmap bw = pick(a, 4);
        a.doneButton.performClick();
        assertSame(bw, SharedCache.shareIcon);
        // Done both sets RESULT_OK and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void doneDrawsTheBrightnessAndContrastIntoThePicture() {
        EffectActivity a = open(page());
        Bitmap bw = pick(a, 4);
        a.brightnessBar.setProgress(50);
        a.doneButton.performClick();
        Bitmap done = SharedCache.shareIcon;
        // With a colour filter still set, done hands back a new bitmap of the same width rather
        // than the picked one.
        assertNotSame(bw, done);
        assertEquals(bw.getWidth(), done.getWidth());
        // The host's canvas records what it drew rather than painting it.
        assertTrue(shadowOf(done).getDescription().endsWith(shadowOf(bw).getDescription() + " with ColorMatrixColorFilter"));
    }

    @Test
    public void doneWithNoFilterPickedReturnsThePictureAsGiven() {
        Bitmap given = page();
        EffectActivity a = open(given);
        // With no tap at all, done hands back the given bitmap itself.
        a.doneButton.performClick();
        assertSame(given, SharedCache.shareIcon);
    }

    @Test
    public void backAnswersCanceledAndTheBackButtonCloses() {
        EffectActivity a = open(page());
        // The system back action answers RESULT_CANCELED; the on-screen back button is checked on
        // a second activity and only has to finish it.
        a.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        EffectActivity b = open(page());
        b.backButton.performClick();
        assertTrue(b.isFinishing());
    }
}
