/* Stand-in for the MaterialBarcodeScanner library's camera source (shrunk name d.e.a.d_2): the camera is a
   device, so its frame is the picture file named by the system property scanner.camera.image. */
package d.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class d_2 {
    public Context a;
    public int d_4;                     // facing
    public String k;                    // flash mode
    public String j;                    // focus mode
    public c_2 n;                       // frame processor

    public d_2(Object unused) {
    }

    /** Takes a frame and gives it to the frame processor: the barcode found, or null (no setting, no file). */
    public d.f.b.a.p.e.a_2 a() {
        String path = System.getProperty("scanner.camera.image");
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        return frame == null ? null : n.a(frame);
    }

    /** Frame processor: gives each frame to the detector. */
    public class c_2 {
        public final d.f.b.a.p.e.b_2 a;

        public c_2(d.f.b.a.p.e.b_2 detector) {
            a = detector;
        }

        public d.f.b.a.p.e.a_2 a(Bitmap frame) {
            return a.a(frame);
        }
    }
}
