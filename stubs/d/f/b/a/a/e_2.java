/* Stand-in for Google Mobile Ads' AdRequest under its shrunk name d.f.b.a.a.e_2 (not served); e_2.a_2 is its builder, whose field a holds the test devices. */
package d.f.b.a.a;

import d.f.b.a.j.a.qn2;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public final qn2 a = new qn2();
    }
}
