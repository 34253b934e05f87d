/* Stand-in for Glide's disk cache strategy (shrunk name); the stand-in caches nothing. */
package d.c.a.o.n;

public final class k {
    public static final k a = new k();
}
