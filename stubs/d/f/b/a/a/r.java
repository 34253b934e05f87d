/* Stand-in for Google Mobile Ads' VideoOptions under its shrunk name d.f.b.a.a.r (not served); r.a_2 is its builder (a: start muted). */
package d.f.b.a.a;

public class r {
    public static class a_2 {
        public boolean a;

        public r a() {
            return new r();
        }
    }
}
