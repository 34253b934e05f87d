/* Stand-in for Google Mobile Ads' NativeAdOptions under its shrunk name d.f.b.a.a.t.d_2 (not served); d_2.a_2 is its builder (e: the video options). */
package d.f.b.a.a.t;

import d.f.b.a.a.r;

public class d_2 {
    public static class a_2 {
        public r e;

        public d_2 a() {
            return new d_2();
        }
    }
}
