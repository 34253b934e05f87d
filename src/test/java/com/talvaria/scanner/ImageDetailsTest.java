package com.talvaria.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.talvaria.scanner.activity.ImageDetailsActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.documents.FileAdapter;
import app.model.Thumbnail;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailsTest {
    /**
     * Downloads/CamScan, where the screen writes its PDFs.
     */
    final File camScan = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CamScan");

    @Before
    public void noCamScanFolder() {
        File[] files = camScan.listFiles();
        // Removes only the files directly inside, because File.delete fails on a directory that
        // still holds anything; the folder itself is then removed.
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
        camScan.delete();
    }

    /** A saved 64x48 JPG, red on the left half and blue on the right. */
    File picture() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Left half (x < 32) red, right half blue, so a sample from each side shows whether the
        // image was kept whole and not mirrored.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, x < 32 ? 0xdd2020 : 0x2020dd);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "scan.jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    ImageDetailsActivity open(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class)
                .putExtra("img", "file://" + picture.getPath()).putExtra("name", "Receipt");
        return Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
    }

    static void assertColour(int expected, int actual) {
        // Checks the blue, green and red bytes (shifts 0, 8 and 16) each within 24, since JPEG
        // compression shifts colours slightly.
        for (int shift = 0; shift <= 16; shift += 8) assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 24);
    }

    @Test
    public void showsPictureAndSavesItAsPdf() throws Exception {
        ImageDetailsActivity activity = open(picture());
        Bitmap shown = ((BitmapDrawable) activity.imagePreview.getDrawable()).getBitmap();
        assertEquals(Arrays.asList(64, 48), Arrays.asList(shown.getWidth(), shown.getHeight()));
        assertEquals("Receipt", activity.titleView.getText().toString());

        activity.pdfButton.performClick(); // makes the CamScan folder
        assertEquals("Save PDF_IDFile Sucessfully", ShadowToast.getTextOfLatestToast());
        PdfReader reader = new PdfReader(new File(camScan, "Receipt_DOC.pdf").getPath());
        assertEquals(1, reader.getNumberOfPages());
        // 595 by 842 points is the A4 page size.
        assertEquals(595, reader.getPageSize(1).getWidth(), 0.5);
        assertEquals(842, reader.getPageSize(1).getHeight(), 0.5);
        PdfDictionary images = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // Takes the first image XObject on the page; the page is expected to hold just this one
        // picture.
        PRStream stream = (PRStream) PdfReader.getPdfObject(images.get(images.getKeys().iterator().next()));
        // The raw stream bytes are given to ImageIO without PDF decoding, which works only if the
        // image is embedded in a format ImageIO reads directly.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(PdfReader.getStreamBytesRaw(stream)));
        assertEquals(Arrays.asList(64, 48), Arrays.asList(image.getWidth(), image.getHeight()));
        // (10, 24) lies in the red half and (54, 24) in the blue half, at mid-height.
        assertColour(0xdd2020, image.getRGB(10, 24));
        assertColour(0x2020dd, image.getRGB(54, 24));

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadablePictureLeavesViewEmptyAndWritesNothing() {
        // A path that does not exist leaves the preview with no drawable at all.
        ImageDetailsActivity activity = open(new File("/missing.jpg"));
        assertNull(activity.imagePreview.getDrawable());
        // The folder is created first so list() returns an empty array rather than null, which
        // makes the check below meaningful.
        camScan.mkdirs();
        activity.pdfButton.performClick();
        assertArrayEquals(new String[0], camScan.list());
    }

    /**
     * A context that is also the selection listener the FileAdapter constructor needs; selections
     * are ignored.
     */
    static class Host extends ContextWrapper implements FileAdapter.OnItemSelectedListener {
        Host() { super(RuntimeEnvironment.getApplication()); }
        public void onItemSelected(int position) { }
    }

    @Test
    public void thumbnailIsFittedToTheSizeAsked() {
        ArrayList<Thumbnail> items = new ArrayList<>();
        items.add(new Thumbnail("Gray", Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888), true));
        FileAdapter adapter = new FileAdapter(new Host(), items);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        Bitmap shown = ((BitmapDrawable) ((FileAdapter.ImageViewHolder) holder).image.getDrawable()).getBitmap();
        // A 400 by 100 bitmap is shown at 100 by 25, keeping its 4:1 ratio.
        assertEquals(Arrays.asList(100, 25), Arrays.asList(shown.getWidth(), shown.getHeight()));
    }
}
