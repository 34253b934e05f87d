/* Stand-in for Google Mobile Ads' wrapper of a native ad loaded listener, shrunk name d.f.b.a.j.a.q5 (not served). */
package d.f.b.a.j.a;

import d.f.b.a.a.t.k;

public class q5 {
    public q5(k.a_2 listener) {
    }
}
