/* Stand-in for Google Mobile Ads' wrapper of native ad options, shrunk name d.f.b.a.j.a.w2 (not served). */
package d.f.b.a.j.a;

import d.f.b.a.a.t.d_2;

public class w2 {
    public w2(d_2 options) {
    }
}
