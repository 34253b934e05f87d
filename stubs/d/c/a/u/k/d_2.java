/* Stand-in for Glide's state verifier (shrunk name): b_2 holds whether a pooled object is released. */
package d.c.a.u.k;

public abstract class d_2 {
    public static class b_2 extends d_2 {
        /** Released (in the pool). */
        public volatile boolean a;
    }
}
