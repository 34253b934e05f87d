/* Stand-in for Google Mobile Ads' unified native ad, shrunk name d.f.b.a.j.a.f5 (not served): field c holds the icon, whose field b is its Drawable. */
package d.f.b.a.j.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class f5 extends UnifiedNativeAd {
    public Icon c;

    public static class Icon {
        public Drawable b;
    }
}
