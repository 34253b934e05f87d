/* Stand-in for the native part of Google's barcode detector (shrunk name d.f.b.a.j.k.h5): the detector
   (com.google.android.gms.vision.barcode.BarcodeDetector) hands on to ZXing, which needs neither the context nor the options. */
package d.f.b.a.j.k;

import android.content.Context;

public class h5 {
    public h5(Context context, o3 options) {
    }
}
