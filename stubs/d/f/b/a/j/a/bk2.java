/* Stand-in for Google Mobile Ads' wrapper of an ad listener, shrunk name d.f.b.a.j.a.bk2 (not served). */
package d.f.b.a.j.a;

import com.google.android.gms.ads.AdListener;

public class bk2 {
    public final AdListener a;

    public bk2(AdListener listener) {
        a = listener;
    }
}
