/* Stand-in for Google Mobile Ads' wrapper of a native ad loaded listener, shrunk name d.f.b.a.j.a.q5 (not served). */
package d.f.b.a.j.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class q5 {
    public q5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
