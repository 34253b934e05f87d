/* Stand-in for Google Mobile Ads' wrapper of an ad listener, shrunk name d.f.b.a.j.a.bk2 (not served). */
package d.f.b.a.j.a;

import d.f.b.a.a.c_2;

public class bk2 {
    public final c_2 a;

    public bk2(c_2 listener) {
        a = listener;
    }
}
