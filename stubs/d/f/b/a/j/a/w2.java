/* Stand-in for Google Mobile Ads' wrapper of native ad options, shrunk name d.f.b.a.j.a.w2 (not served). */
package d.f.b.a.j.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class w2 {
    public w2(NativeAdOptions options) {
    }
}
