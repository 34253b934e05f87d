/*
 * Robolectric tests for the signature pad (Signnature_type_Activity) and for AddSignatureActivity.
 * The pad draws strokes into a preview, can be cleared, and on save leaves the signature in
 * SharedCache.renameIcon and finishes with RESULT_OK. AddSignatureActivity opens on the picture
 * named in its "img" extra. It adds pad signatures and gallery pictures as ImageItemView children
 * of contentLayout, and after a name is entered in its dialog it exports the layout as a PDF or a
 * JPG into the CamScan folder under Downloads. The tests reach the activities' fields directly and
 * feed started intents back as results.
 */
package com.talvaria.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lowagie.text.pdf.PdfReader;
import com.talvaria.scanner.activity.AddSignatureActivity;
import com.talvaria.scanner.activity.Signnature_type_Activity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.SharedCache;
import app.view.ImageItemView;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    /**
     * Down time and event time are both 0 and coordinates are relative to the view, so x and y are
     * positions inside it.
     */
    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A stroke from (10, y) to (60, y). */
    static void stroke(View pad, float y) {
        // Down, one move at the midpoint and up lie on one row, so pixel (35, y) falls on the
        // drawn line.
        touch(pad, MotionEvent.ACTION_DOWN, 10, y);
        touch(pad, MotionEvent.ACTION_MOVE, 35, y);
        touch(pad, MotionEvent.ACTION_UP, 60, y);
    }

    /**
     * A fresh BufferedImage is all zero, so this writes a black JPEG of the given size with the
     * JVM's ImageIO into the app's files folder; only its dimensions matter to the tests.
     */
    static File picture(String name, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * Assumes an ImageView showing a BitmapDrawable; any other view or drawable throws
     * ClassCastException.
     */
    static Bitmap bitmapOf(View view) {
        return ((BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
    }

    /**
     * Kept so a test can later drive the activity through pause, stop and destroy.
     */
    ActivityController<AddSignatureActivity> screen;

    AddSignatureActivity openOn(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSignatureActivity.class)
                .putExtra("img", "file://" + picture.getPath());
        screen = Robolectric.buildActivity(AddSignatureActivity.class, intent).setup();
        return screen.get();
    }

    ImageItemView lastItem(AddSignatureActivity activity) {
        // The last child is the most recently added item.
        return (ImageItemView) activity.contentLayout.getChildAt(activity.contentLayout.getChildCount() - 1);
    }

    @Test
    public void padShowsStrokesClearsAndHandsBackTheSignature() {
        Signnature_type_Activity pad = Robolectric.buildActivity(Signnature_type_Activity.class).setup().get();
        stroke(pad.signaturePad, 10);
        Bitmap preview = bitmapOf(pad.signatureImage);
        // The stroke at y = 10 shows black on the preview, while the untouched row y = 40 stays
        // white.
        assertEquals(Color.BLACK, preview.getPixel(35, 10));
        assertEquals(Color.WHITE, preview.getPixel(35, 40));

        // After clearing and stroking at y = 40, the saved bitmap is black at (35, 40) and
        // transparent at (35, 10). This shows the clear dropped the first stroke and the saved
        // signature has a transparent background, unlike the white preview.
        pad.clearButton.performClick();
        stroke(pad.signaturePad, 40);
        pad.saveButton.performClick();
        assertEquals(Color.BLACK, SharedCache.renameIcon.getPixel(35, 40));
        assertEquals(Color.TRANSPARENT, SharedCache.renameIcon.getPixel(35, 10));
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        assertTrue(pad.isFinishing());
    }

    @Test
    public void padBackClosesWithNoResult() {
        Signnature_type_Activity pad = Robolectric.buildActivity(Signnature_type_Activity.class).setup().get();
        // Back finishes the pad without setting a result, so the code stays RESULT_CANCELED.
        pad.backButton.performClick();
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pad).getResultCode());
    }

    @Test
    public void addsSignatureAndPictureThenSavesPdfAndJpg() throws Exception {
        AddSignatureActivity activity = openOn(picture("page.jpg", 80, 120));
        // The preview keeps the opened picture's full 120-pixel height.
        assertEquals(120, bitmapOf(activity.previewImage).getHeight());

        activity.signatureButton.performClick();
        // The signature button starts the pad for a result. The pad is built from that very
        // intent, stroked at y = 20 and saved, and its code is fed back; the new item must show
        // black at (35, 20).
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Signnature_type_Activity.class.getName(), request.intent.getComponent().getClassName());
        Signnature_type_Activity pad = Robolectric.buildActivity(Signnature_type_Activity.class, request.intent).setup().get();
        stroke(pad.signaturePad, 20);
        pad.saveButton.performClick();
        shadowOf(activity).receiveResult(request.intent, shadowOf(pad).getResultCode(), null);
        assertEquals(Color.BLACK, lastItem(activity).getImageBitmap().getPixel(35, 20));

        activity.galleryButton.performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery button asks through a chooser; handing back a 30x20 picture yields an item
        // 30 wide, so the picture is shown unscaled.
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Uri chosen = Uri.fromFile(picture("photo.jpg", 30, 20));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals(30, lastItem(activity).getImageBitmap().getWidth());
        // The two added items follow one child that was already in the layout.
        assertEquals(3, activity.contentLayout.getChildCount());

        File camScan = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CamScan");
        // contentLayout is swapped for a layout whose getDrawingCache records the item's
        // flip-control visibility at capture time and returns the real layout's cache. GONE there
        // shows that saving hides item controls before the page is captured. The real layout's
        // cache is enabled so it yields a bitmap.
        View flip = lastItem(activity).getImageViewFlip();
        int[] flipWhenCaptured = {-1};
        RelativeLayout page = activity.contentLayout;
        page.setDrawingCacheEnabled(true);
        activity.contentLayout = new RelativeLayout(activity) {
            @Override
            public Bitmap getDrawingCache() {
                flipWhenCaptured[0] = flip.getVisibility();
                return page.getDrawingCache();
            }
        };
        // Save opens the name dialog; with the name "Signed", the PDF button writes Signed_DOC.pdf
        // with a single page.
        activity.saveButton.performClick();
        assertEquals(View.GONE, flipWhenCaptured[0]);
        activity.nameInput.setText("Signed");
        activity.pdfButton.performClick();
        assertEquals("Save PDF_IDFile Sucessfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new PdfReader(new File(camScan, "Signed_DOC.pdf").getPath()).getNumberOfPages());

        // Each export needs the dialog reopened and the name entered again.
        activity.saveButton.performClick();
        activity.nameInput.setText("Signed");
        activity.jpgButton.performClick();
        assertEquals("Save ID Sucessfully", ShadowToast.getTextOfLatestToast());
        // ImageIO.read returns null for a file it cannot read as an image, so non-null shows a
        // real JPEG was written.
        assertNotNull(ImageIO.read(new File(camScan, "Signed.jpg")));
    }

    @Test
    public void itemsMoveFlipAndHideTheirControlsAfter12Seconds() throws Exception {
        AddSignatureActivity activity = openOn(picture("page.jpg", 80, 120));
        activity.galleryButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri chosen = Uri.fromFile(picture("photo.jpg", 30, 20));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        ImageItemView item = lastItem(activity);
        assertEquals(View.VISIBLE, item.getImageViewFlip().getVisibility());

        float x = item.getX(), y = item.getY();
        // Event coordinates are local to the item; dragging from (5, 5) to (45, 25) must move it
        // by (40, 20).
        touch(item, MotionEvent.ACTION_DOWN, 5, 5);
        touch(item, MotionEvent.ACTION_MOVE, 45, 25);
        touch(item, MotionEvent.ACTION_UP, 45, 25);
        assertEquals(x + 40, item.getX(), 0.01);
        assertEquals(y + 20, item.getY(), 0.01);

        item.getImageViewFlip().performClick();
        // Flipping mirrors the item's main view by setting its horizontal scale to -1.
        assertEquals(-1, item.getMainView().getScaleX(), 0);

        // Advancing the main looper by 12 seconds runs the delayed task that hides the item's
        // controls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(View.GONE, item.getImageViewFlip().getVisibility());

        // signatureViews is static and outlives the activity, so destroying the activity must
        // empty it.
        screen.pause().stop().destroy();
        assertTrue(AddSignatureActivity.signatureViews.isEmpty());
    }

    @Test
    public void emptyNameIsRefusedAndTheDialogStaysOpen() throws Exception {
        AddSignatureActivity activity = openOn(picture("page.jpg", 80, 120));
        activity.saveButton.performClick();
        // With no name entered, both export buttons set the "Please enter name" error; clearing it
        // in between proves the JPG button sets it too, and the same folder dialog stays showing.
        activity.pdfButton.performClick();
        assertEquals("Please enter name", activity.nameInput.getError().toString());
        activity.nameInput.setError(null);
        activity.jpgButton.performClick();
        assertEquals("Please enter name", activity.nameInput.getError().toString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertSame(activity.folderDialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
