/* Stand-in for the options of Google's barcode detector (shrunk name d.f.b.a.j.k.o3). */
package d.f.b.a.j.k;

public class o3 {
    public int b;                       // barcode formats (0: all)
}
