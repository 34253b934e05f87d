/* Stand-in for the MaterialBarcodeScanner library's scanner builder (shrunk name d.e.a.k): the settings
   BaarCodeActivity fills in before it makes the scanner. */
package d.e.a;

import android.app.Activity;
import android.view.ViewGroup;

public class k {
    public Activity a;                  // the activity that scans
    public ViewGroup b;                 // its root view
    public d_2 c;                       // the camera source
    public d.f.b.a.p.e.b_2 d_4;         // the barcode detector
    public boolean e;                   // the builder was used
    public int f;                       // camera facing
    public boolean g;                   // autofocus
    public f.a_2 h;                     // the result listener
    public boolean j;
    public boolean k;                   // flash
    public int l_2;                     // barcode formats
    public String m;                    // the text shown while scanning
}
