/*
 * Robolectric tests for BaarCodeActivity's scan flow. camera writes a PNG into a temporary folder,
 * holding a ZXing-encoded QR or EAN-13 code or a blank white image, and points the
 * scanner.camera.image system property at it. scan builds a fresh activity and clicks
 * start_barcode. The tests then check the activity's scanner value, the text in its resultDialog,
 * and what its Copy and Cancel buttons do. noCamera clears the property after each test so a
 * picture never leaks into the next one.
 */
package com.talvaria.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.talvaria.scanner.activity.BaarCodeActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noCamera() {
        System.clearProperty("scanner.camera.image");
    }

    /** Puts the code in front of the camera (a white picture without one when format is null). */
    private String camera(BarcodeFormat format, String text) throws Exception {
        // The code is rendered into a 300 × 200 bit matrix; a null format leaves no code at all.
        BitMatrix code = format == null ? null : new MultiFormatWriter().encode(text, format, 300, 200);
        // The 340 × 240 picture leaves a 20 px white margin around the 300 × 200 code, the quiet
        // zone barcode readers need.
        BufferedImage picture = new BufferedImage(340, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 340; x++) {
                // Picture pixel (x, y) reads module (x - 20, y - 20): picture (20, 20) is the
                // code's (0, 0), and the bounds checks keep the outer 20 px white and every get in
                // range.
                boolean dark = code != null && x >= 20 && y >= 20 && x < 320 && y < 220 && code.get(x - 20, y - 20);
                picture.setRGB(x, y, dark ? 0 : 0xffffff);
            }
        }
        File file = folder.newFile();
        ImageIO.write(picture, "png", file);
        // Set only after the file is written, so the property never names an unfinished file.
        System.setProperty("scanner.camera.image", file.getPath());
        return text;
    }

    private BaarCodeActivity scan() {
        // setup drives the activity through create, start and resume before the click.
        BaarCodeActivity activity = Robolectric.buildActivity(BaarCodeActivity.class).setup().get();
        activity.findViewById(R.id.start_barcode).performClick();
        return activity;
    }

    private static String shown(Dialog dialog) {
        // Reads the text the result dialog shows in its text_id view.
        return ((TextView) dialog.findViewById(R.id.text_id)).getText().toString();
    }

    @Test
    public void qrCodeAndEan13AreShown() throws Exception {
        // camera returns the encoded text, so the expected value comes from the same call.
        String text = camera(BarcodeFormat.QR_CODE, "Hello from Talvaria");
        BaarCodeActivity activity = scan();
        assertEquals(text, activity.scanner.displayValue);
        assertEquals(text, shown(activity.resultDialog));
        // A second scan, with a new activity, uses a 13-digit EAN-13 whose check digit holds:
        // (5+0+2+4+2+4) + 3 × (9+1+3+1+3+5) = 83, so the check digit is 7.
        camera(BarcodeFormat.EAN_13, "5901234123457");
        assertEquals("5901234123457", shown(scan().resultDialog));
    }

    @Test
    public void noCodeShowsNothing() throws Exception {
        // First with no property set at all, then with a blank white picture; neither may open a
        // dialog, and the blank picture also leaves scanner null.
        assertNull(scan().resultDialog);
        camera(null, null);
        BaarCodeActivity activity = scan();
        assertNull(activity.scanner);
        assertNull(activity.resultDialog);
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        camera(BarcodeFormat.QR_CODE, "https://example.org/a");
        BaarCodeActivity activity = scan();
        // Copy must both close the dialog and put the exact text on the clipboard.
        activity.resultDialog.findViewById(R.id.copy).performClick();
        assertFalse(activity.resultDialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A plain-text clip keeps its text in the first item of the primary clip.
        assertEquals("https://example.org/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cancelClosesTheDialog() throws Exception {
        camera(BarcodeFormat.QR_CODE, "cancel me");
        BaarCodeActivity activity = scan();
        activity.resultDialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(activity.resultDialog.isShowing());
    }
}
