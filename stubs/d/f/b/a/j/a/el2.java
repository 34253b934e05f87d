/* Stand-in for Google Mobile Ads' client registry under its shrunk name d.f.b.a.j.a.el2 (not served): el2.j.b.a(...) gives a native ad loader builder. */
package d.f.b.a.j.a;

import android.content.Context;

public class el2 {
    public static final el2 j = new el2();

    public final Client b = new Client();

    public static class Client {
        public sl2 a(Context context, String adUnitId, db adapter) {
            return new sl2();
        }
    }
}
