/*
 * Robolectric tests drive ScanDocumentActivity through its gallery and camera paths by handing
 * pictures back as activity results. The activity leaves a bitmap in SharedCache.deleteIcon and
 * starts EffectActivity. The result of that screen then decides whether a JPEG is written to the
 * CamScan folder under public Downloads and ImageDetailsActivity is opened. The helpers build a
 * synthetic 400x300 picture and measure how much of a bitmap is light, so the crop and the filter
 * can be checked by size and brightness.
 */
package com.talvaria.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talvaria.scanner.activity.EffectActivity;
import com.talvaria.scanner.activity.ImageDetailsActivity;
import com.talvaria.scanner.activity.ScanDocumentActivity;

import app.model.SharedCache;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScanDocumentTest {
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Folder the saved JPEGs are expected in; the cancel test asserts it is never created.
     */
    final File camScan = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CamScan");
    /**
     * JUnit builds a new instance for each test method, so every test gets its own freshly created
     * and resumed activity.
     */
    final ScanDocumentActivity activity = Robolectric.buildActivity(ScanDocumentActivity.class).setup().get();

    /** The corners of a light sheet, clockwise, on a 400x300 dark picture: about 251 by 191. */
    static final int[][] SHEET = {{80, 50}, {330, 70}, {310, 260}, {60, 240}};

    /**
     * Pixel index i is read row-major as x = i % 400 and y = i / 400, which matches the stride of
     * 400 given to setPixels; for example i = 20080 is the first corner (80, 50).
     */
    static Bitmap picture(boolean sheet) {
        int[] pixels = new int[400 * 300];
        // The lowest (blue) byte of the light colour is 0xe8, above the 160 threshold lightShare
        // uses, while the dark colour's is 0x38, below it.
        for (int i = 0; i < pixels.length; i++) pixels[i] = sheet && inside(i % 400, i / 400) ? 0xfff0f0e8 : 0xff303438;
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 400, 0, 0, 400, 300);
        return bitmap;
    }

    /**
     * A point is inside the convex sheet when, for every edge, the cross product of the edge with
     * the vector from its start to the point is not negative; points on an edge count as inside.
     * For the centre (195, 155) and the first edge: 250 * 105 - 20 * 115 = 23950, which is not
     * negative.
     */
    static boolean inside(int x, int y) {
        for (int i = 0; i < 4; i++) {
            int[] a = SHEET[i], b = SHEET[(i + 1) % 4];
            if ((b[0] - a[0]) * (y - a[1]) - (b[1] - a[1]) * (x - a[0]) < 0) return false;
        }
        return true;
    }

    /**
     * Only the lowest byte (blue channel) is compared, so the result is the fraction of pixels
     * whose blue value exceeds 160.
     */
    static double lightShare(Bitmap bitmap) {
        int light = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) for (int y = 0; y < bitmap.getHeight(); y++) if ((bitmap.getPixel(x, y) & 0xff) > 160) light++;
        return light / (double) (bitmap.getWidth() * bitmap.getHeight());
    }

    /**
     * Returns null when the click started no activity.
     */
    Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sheetFromGalleryIsStraightenedFilteredAndSaved() throws Exception {
        // The picture goes through a real PNG file so that the Uri handed back points to decodable
        // bytes.
        File png = temp.newFile("sheet.png");
        try (FileOutputStream out = new FileOutputStream(png)) { picture(true).compress(Bitmap.CompressFormat.PNG, 100, out); }
        Intent pick = click(R.id.gallery_btn);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // The expected size is the sheet's edge lengths: the top edge is sqrt(250² + 20²) ≈ 250.8
        // and the left edge is sqrt(20² + 190²) ≈ 191.05, each with 8 pixels of slack.
        Bitmap sheet = SharedCache.deleteIcon;
        assertEquals(251, sheet.getWidth(), 8);
        assertEquals(191, sheet.getHeight(), 8);
        // More than 90% light shows the crop kept the sheet and dropped nearly all of the dark
        // background.
        assertTrue(lightShare(sheet) > 0.9);

        // The filter screen is built from the intent the scanner started, its done button is
        // pressed, and its result code is fed back as that request's result.
        Intent effects = shadowOf(activity).getNextStartedActivity();
        ActivityController<EffectActivity> filters = Robolectric.buildActivity(EffectActivity.class, effects).setup();
        filters.get().doneButton.performClick();
        shadowOf(activity).receiveResult(effects, shadowOf(filters.get()).getResultCode(), null);

        String[] saved = camScan.list();
        assertEquals(1, saved.length);
        // The file name must be digits only, followed by .jpg.
        assertTrue(saved[0].matches("\\d+\\.jpg"));
        Bitmap jpg = BitmapFactory.decodeFile(new File(camScan, saved[0]).getPath());
        // The width must match the crop exactly, so filtering and saving keep the cropped size.
        assertEquals(sheet.getWidth(), jpg.getWidth());
        assertTrue(lightShare(jpg) > 0.9);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("file://" + new File(camScan, saved[0]).getPath(), details.getStringExtra("img"));
        assertEquals(saved[0], details.getStringExtra("name"));
    }

    @Test
    public void plainCameraPictureGoesThroughWhole() {
        Intent capture = click(R.id.camera_btn);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap plain = picture(false);
        // The camera hands back its picture in the "data" extra; assertSame shows the plain
        // picture, which has no sheet, is cached as the same object without a crop.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", plain));
        assertSame(plain, SharedCache.deleteIcon);
        assertEquals(EffectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPickOrBackFromFiltersSavesNothing() {
        // A cancelled pick must start nothing.
        shadowOf(activity).receiveResult(click(R.id.gallery_btn), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).receiveResult(click(R.id.camera_btn), Activity.RESULT_OK, new Intent().putExtra("data", picture(false)));
        Intent effects = shadowOf(activity).getNextStartedActivity();
        EffectActivity filters = Robolectric.buildActivity(EffectActivity.class, effects).setup().get();
        // Back on the filter screen produces whatever result code it sets; fed back, it must start
        // nothing and leave the CamScan folder uncreated.
        filters.onBackPressed();
        shadowOf(activity).receiveResult(effects, shadowOf(filters).getResultCode(), null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(camScan.exists());
    }
}
