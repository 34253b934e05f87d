/* Stand-in for AndroidX Pair (not served on Maven Central), under its shrunk name: a_5 the first, b the second. */
package b.i.k;

public class b_2<F, S> {
    public final F a_5;
    public final S b;

    public b_2(F first, S second) {
        this.a_5 = first;
        this.b = second;
    }
}
