/* Stand-in for AndroidX Pools.SimplePool (not served on Maven Central), under its shrunk name: a pool holding at
 * most the given number of instances. */
package b.i.k;

import java.util.ArrayList;

public class e_2<T> implements c_2<T> {
    private final ArrayList<T> pool = new ArrayList<>();
    private final int max;

    public e_2(int max) {
        this.max = max;
    }

    @Override
    public T a() {
        return pool.isEmpty() ? null : pool.remove(pool.size() - 1);
    }

    @Override
    public boolean a(T instance) {
        if (pool.size() >= max) {
            return false;
        }
        return pool.add(instance);
    }
}
