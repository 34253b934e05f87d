/* Stand-in for Google's barcode (com.google.android.gms.vision.barcode.Barcode, shrunk name d.f.b.a.p.e.a_2):
   carries the text read. */
package d.f.b.a.p.e;

public class a_2 {
    public final String c;              // the text read

    public a_2(String text) {
        c = text;
    }
}
