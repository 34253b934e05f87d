/* Stand-in for Google Mobile Ads' UnifiedNativeAd under its shrunk name d.f.b.a.a.t.k (not served); k.a_2 is its loaded listener. */
package d.f.b.a.a.t;

import d.f.b.a.a.q;

public abstract class k {
    public abstract void a();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public abstract q i();

    public interface a_2 {
        void a(k nativeAd);
    }
}
