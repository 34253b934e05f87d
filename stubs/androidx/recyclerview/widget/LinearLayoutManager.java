/* Stand-in for AndroidX LinearLayoutManager (not served on Maven Central): tells RecyclerView to lay its rows out
 * in one line, horizontal (0) or vertical (1), optionally in reverse order. */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;
    final boolean reverse;

    /**
     * AndroidX's constructor also takes a Context first.
     */
    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }
}
