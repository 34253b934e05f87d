/* Stand-in for Google's barcode detector (com.google.android.gms.vision.barcode.BarcodeDetector, shrunk name
   d.f.b.a.p.e.b_2): hands the frame's pixels on to ZXing, which reads QR codes and the common bar codes. */
package d.f.b.a.p.e;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import d.f.b.a.j.k.h5;

public class b_2 {
    public b_2(h5 nativeDetector, Object unused) {
    }

    /** The barcode in the frame, or null when it holds none. */
    public a_2 a(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new a_2(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText());
        } catch (ReaderException e) {
            return null;
        }
    }
}
