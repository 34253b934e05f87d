/* Stand-in for Glide's request options (shrunk name): the size to fit a picture to. */
package d.c.a.s;

public class f {
    public int width, height;

    /** Options with a cache strategy; nothing is cached here, so every load decodes afresh. */
    public static f b(d.c.a.o.n.k strategy) {
        return new f();
    }

    /** Fit the picture within w x h, keeping its proportions. */
    public f a(int w, int h) {
        width = w;
        height = h;
        return this;
    }
}
