package app.util.pool;

import android.util.Log;

import java.util.List;

/**
 * Static helpers that wrap a backing pool with a factory and a resetter, plus the interfaces those
 * pools use.
 */
public final class Pools {
  /** Resetter that leaves released instances unchanged. */
  public static final Resetter<Object> NOOP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /**
   * Returns a {@link FactoryPool} backed by a {@link b.i.k.e_2} holding at most {@code size}
   * instances. New instances are created with the given {@link Factory} when the pool is empty
   * and released instances are not reset.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Poolable> b.i.k.c_2<T> createPool(int size, Factory<T> factory) {
    // The cast of the Object resetter to Resetter<T> is unchecked but cannot fail at runtime,
    // because reset never touches its argument.
    return createPool(new b.i.k.e_2<T>(size), factory, (Resetter<T>) (Resetter<?>) NOOP_RESETTER);
  }

  /**
   * Returns an implementation of {@link b.i.k.c_2} that wraps the given pool and creates
   * new instances with the given factory when it is empty.
   * <p>
   * Both the {@link Factory} {@link Resetter} will be attached to the pool and called for each
   * instance that is created or reset.
   *
   * @param pool The backing pool
   * @param factory The factory to create new instances with
   * @param resetter The resetter to reset instances with before they are re-pooled
   */
  public static <T> b.i.k.c_2<T> createPool(
      b.i.k.c_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  /**
   * Returns an implementation of {@link b.i.k.c_2} for
   * generic <code>List</code> instances. The maximum size of the pool is 20.
   */
  @SuppressWarnings("unchecked")
  public static <T> b.i.k.c_2<List<T>> createListPool() {
    // Capacity is fixed at 20. The two d.c.a.u.k objects fill the factory and resetter positions
    // of the three-argument createPool.
    return createPool(new b.i.k.e_2<List<T>>(20), new d.c.a.u.k.b_2(), new d.c.a.u.k.c_2());
  }

  /**
   * Pool that constructs a new instance when the backing pool is empty.
   * <p>
   * If an instance implements {@link Poolable}, it is put in a "pooled" state when
   * it enters the pool and brought back to its default "non-pooled" state when it is acquired
   * from the pool.
   *
   * @param <T> The type of instance to maintain in the pool.
   */
  public static final class FactoryPool<T> implements b.i.k.c_2<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final b.i.k.c_2<T> pool;

    /**
     * Arguments are stored as given and never checked for null, so a null factory fails only when
     * a() needs to create an instance.
     */
    public FactoryPool(b.i.k.c_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @SuppressWarnings({"unchecked", "rawtypes", "RedundantCast"})
    @Override
    public T a() {
      T result = pool.a();
      if (result == null) {
        // create() must not return null: with verbose logging on, result.getClass() would throw.
        result = factory.create();
        // The isLoggable guard skips building the message string unless verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }

      // Fresh and reused instances both get a = false. getPoolState() must return a
      // d.c.a.u.k.d_2.b_2, or this cast throws ClassCastException.
      if (result instanceof Poolable) {
        ((d.c.a.u.k.d_2.b_2) ((Poolable) result).getPoolState()).a = false;
      }
      return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes", "RedundantCast"})
    @Override
    public boolean a(T instance) {
      // The order is: set the flag to true, reset, then hand the instance back. The resetter runs
      // even if the backing pool's a(instance) returns false, and that boolean is returned
      // unchanged.
      if (instance instanceof Poolable) {
        ((d.c.a.u.k.d_2.b_2) ((Poolable) instance).getPoolState()).a = true;
      }
      resetter.reset(instance);
      return pool.a(instance);
    }
  }

  /** Creates new instances for a pool. */
  public interface Factory<T> {
    /**
     * Called only when the backing pool yields null.
     */
    T create();
  }

  /**
   * Resets an instance before it is returned to a pool.
   */
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Object whose pool state is marked when it enters or leaves a pool.
   */
  public interface Poolable {
    /**
     * FactoryPool casts this result to d.c.a.u.k.d_2.b_2, so implementations must return that
     * subtype.
     */
    d.c.a.u.k.d_2 getPoolState();
  }
}
