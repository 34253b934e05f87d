/*
 * Tests the ID-card screen and the tiles that open it. Each test reaches the screen through the
 * home screen's tile, answers the front and back gallery requests with PNG files of known sizes,
 * and saves through the name dialog. It then opens the saved PDF with PdfReader and checks that it
 * has one page, and reads the /Width of each image in the order the page's content stream draws
 * it. Because the two pictures differ in width, the list of widths shows both which pictures were
 * saved and their order.
 */
package com.talvaria.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.talvaria.scanner.activity.HomeActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdCardTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Opens the screen through the home screen's tile, as a user does. */
    Activity openTile(int tile) throws Exception {
        // Clicking the tile only records the intent in the shadow. The next activity is built from
        // that intent's class name, so the helper works for any tile without naming the target
        // class.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(tile).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    /** Answers the gallery that the button opens with a PNG of the given size. */
    void pick(Activity screen, int button, int width, int height) throws Exception {
        File png = temp.newFile();
        // The PNG is plain black; only its size matters, since that is what is checked in the PDF.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        screen.findViewById(button).performClick();
        // Takes the intent the button started for a result and answers it with RESULT_OK and the
        // file's URI as the data, as a gallery would.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    Dialog save(Activity screen, String name) {
        screen.findViewById(R.id.save_btn).performClick();
        // The save button opens the name dialog, which is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_value)).setText(name);
        dialog.findViewById(R.id.save_name).performClick();
        return dialog;
    }

    /** Widths of the page's pictures, in the order they are drawn, after checking the PDF has one page. */
    List<Integer> pictureWidths(String name) throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The PDF is read from Downloads/CamScan/<name>_DOC.pdf.
        PdfReader pdf = new PdfReader(new File(downloads, "CamScan/" + name + "_DOC.pdf").getPath());
        assertEquals(1, pdf.getNumberOfPages());
        PdfDictionary images = pdf.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // ISO-8859-1 maps every byte to one character, so the binary content stream decodes
        // safely; each match captures the XObject name that the "Do" operator draws, in drawing
        // order.
        Matcher drawn = Pattern.compile("/(\\w+) Do").matcher(new String(pdf.getPageContent(1), "ISO-8859-1"));
        List<Integer> widths = new ArrayList<>();
        while (drawn.find()) {
            // The resource entry may be an indirect reference, so getPdfObject resolves it to the
            // image dictionary before /Width is read.
            PdfDictionary image = (PdfDictionary) PdfReader.getPdfObject(images.get(new PdfName(drawn.group(1))));
            widths.add(image.getAsNumber(PdfName.WIDTH).intValue());
        }
        return widths;
    }

    @Test
    public void frontAndBackAreSavedOnOnePageFrontFirst() throws Exception {
        Activity screen = openTile(R.id.id_card);
        pick(screen, R.id.front_gallery, 60, 40);
        pick(screen, R.id.back_gallery, 30, 20);
        save(screen, "card");
        assertEquals("Save PDF_IDFile Sucessfully", ShadowToast.getTextOfLatestToast());
        // The front picture, 60 wide, must be drawn before the back picture, 30 wide.
        assertEquals(List.of(60, 30), pictureWidths("card"));
    }

    @Test
    public void passportAndPaymentTilesOpenTheSameWorkingScreen() throws Exception {
        for (int tile : new int[] {R.id.pass_port, R.id.pay_ment}) {
            Activity screen = openTile(tile);
            pick(screen, R.id.front_gallery, 50, 40);
            pick(screen, R.id.back_gallery, 20, 40);
            // Naming the file after the tile id gives each loop pass its own PDF, so the second
            // pass cannot read the first pass's file.
            save(screen, "tile" + tile);
            assertEquals(List.of(50, 20), pictureWidths("tile" + tile));
            screen.findViewById(R.id.back_btn).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Activity screen = openTile(R.id.id_card);
        pick(screen, R.id.front_gallery, 10, 10);
        Dialog dialog = save(screen, "");
        // An empty name sets an error on the field, leaves the dialog open and writes no
        // "_DOC.pdf".
        assertEquals("Please enter name", ((TextView) dialog.findViewById(R.id.edit_value)).getError().toString());
        assertTrue(dialog.isShowing());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CamScan/_DOC.pdf").exists());
    }
}
