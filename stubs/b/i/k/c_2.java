/* Stand-in for AndroidX Pools.Pool (not served on Maven Central), under its shrunk name: a() takes an instance
 * (null if none), a(T) gives one back (false if the pool is full). */
package b.i.k;

public interface c_2<T> {
    T a();

    boolean a(T instance);
}
