package com.talvaria.scanner;
import android.graphics.*; import android.graphics.drawable.*; import java.io.*; import java.awt.image.BufferedImage; import javax.imageio.ImageIO;
import android.content.Intent; import android.widget.ImageView;
import com.talvaria.scanner.activity.ImageDetailsActivity;
import org.junit.*; import org.junit.runner.RunWith; import org.robolectric.*;
@RunWith(RobolectricTestRunner.class)
public class ZzDebugTest {
  @Test public void t() throws Exception {
    BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, x < 32 ? 0xdd2020 : 0x2020dd);
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "scan.jpg");
    System.out.println("write " + ImageIO.write(image, "jpg", file) + " " + file.length());
    ImageView v = new ImageView(RuntimeEnvironment.getApplication());
    Bitmap b;
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class).putExtra("img", "file://" + file.getPath()).putExtra("name", "Receipt");
    ImageDetailsActivity a = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
    b = ((BitmapDrawable) a.imagePreview.getDrawable()).getBitmap();
    System.out.println("created " + b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getPixel(10, 10)));
  }
}
