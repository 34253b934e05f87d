/*
 * Tests the text-recognition screen from end to end. Lines of black sans-serif text are drawn on a
 * white picture with AWT and saved as a PNG. The picture is then delivered as the result of the
 * chooser that the gallery button starts. Tests read the recognised text from the result dialog,
 * check that a blank picture leaves no dialog, and check that copy puts the text on the clipboard
 * and closes the dialog.
 */
package com.talvaria.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.talvaria.scanner.activity.OcrActivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OcrTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Picks a white picture holding these lines of printed text from the gallery. */
    private OcrActivity pick(String... lines) throws Exception {
        // Each line gets 80 pixels of height, with baselines at 100 + 80·i; two lines give a 900
        // by 260 picture.
        BufferedImage picture = new BufferedImage(900, 100 + 80 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 40, 100 + 80 * i);
        }
        File file = folder.newFile("picture.png");
        ImageIO.write(picture, "png", file);
        OcrActivity activity = Robolectric.buildActivity(OcrActivity.class).setup().get();
        activity.findViewById(R.id.gallery_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The gallery button starts a chooser for a result, and it is this chooser that gets
        // answered.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Answers the chooser with RESULT_OK and the PNG's file URI, as a picked image would be
        // returned.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return activity;
    }

    @Test
    public void twoLinesOfTextAreShown() throws Exception {
        OcrActivity activity = pick("Hello from Talvaria", "Second line of text");
        TextView shown = activity.resultDialog.findViewById(R.id.text_id);
        // Recognised lines are joined with a newline, in top-to-bottom order.
        assertEquals("Hello from Talvaria\nSecond line of text", shown.getText().toString());
    }

    @Test
    public void blankPictureShowsNoDialog() throws Exception {
        // With no lines the picture is plain white, and resultDialog is never assigned.
        assertNull(pick().resultDialog);
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        OcrActivity activity = pick("Copy this text");
        activity.resultDialog.findViewById(R.id.copy).performClick();
        // Copy also dismisses the dialog.
        assertFalse(activity.resultDialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Copy this text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
