/* Stand-in for the MaterialBarcodeScanner library's scanner (shrunk name d.e.a.f): starting it gives the
   camera source's frame to the detector and hands a barcode found to the result listener. */
package d.e.a;

public class f {
    public final k a;
    public a_2 b;

    public f(k builder) {
        a = builder;
    }

    public void a(a_2 listener) {
        b = listener;
    }

    /** Starts the scan: one frame from the camera source; a barcode found goes to the listener. */
    public void b() {
        d.f.b.a.p.e.a_2 barcode = a.c.a();
        if (barcode != null) {
            b.a(barcode);
        }
    }

    /** The result listener: receives the barcode read. */
    public static class a_2 {
        public void a(d.f.b.a.p.e.a_2 barcode) {
        }
    }
}
