/* Stand-in for AndroidX Pools (not served on Maven Central): Pool and SimplePool. */
package androidx.core.util;

import java.util.ArrayList;

public final class Pools {
    /* acquire() takes an instance (null if none), release(T) gives one back (false if the pool is full). */
    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }

    /* A pool holding at most the given number of instances. */
    public static class SimplePool<T> implements Pool<T> {
        private final ArrayList<T> pool = new ArrayList<>();
        private final int max;

        public SimplePool(int max) {
            // AndroidX rejects a max of zero or less.
            this.max = max;
        }

        @Override
        public T acquire() {
            return pool.isEmpty() ? null : pool.remove(pool.size() - 1);
        }

        @Override
        public boolean release(T instance) {
            // An instance that is already pooled is accepted here, whereas AndroidX throws
            // IllegalStateException.
            if (pool.size() >= max) {
                return false;
            }
            return pool.add(instance);
        }
    }
}
