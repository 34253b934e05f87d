/* Stand-in for Google Mobile Ads' VideoController under its shrunk name d.f.b.a.a.q (not served): it holds no video. */
package d.f.b.a.a;

public class q {
    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
    }

    public static class a_2 {
        public void a() {
        }
    }
}
