package app.util.pool;

import android.util.Log;

import com.bumptech.glide.util.pool.ListFactory;
import com.bumptech.glide.util.pool.ListResetter;
import com.bumptech.glide.util.pool.StateVerifier;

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
   * Returns a {@link FactoryPool} backed by a {@link androidx.core.util.Pools.SimplePool} holding at most {@code size}
   * instances. New instances are created with the given {@link Factory} when the pool is empty
   * and released instances are not reset.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(int size, Factory<T> factory) {
    // The cast of the Object resetter to Resetter<T> is unchecked but cannot fail at runtime,
    // because reset never touches its argument.
    return createPool(new androidx.core.util.Pools.SimplePool<T>(size), factory, (Resetter<T>) (Resetter<?>) NOOP_RESETTER);
  }

  /**
   * Returns an implementation of {@link androidx.core.util.Pools.Pool} that wraps the given pool and creates
   * new instances with the given factory when it is empty.
   * <p>
   * Both the {@link Factory} {@link Resetter} will be attached to the pool and called for each
   * instance that is created or reset.
   *
   * @param pool The backing pool
   * @param factory The factory to create new instances with
   * @param resetter The resetter to reset instances with before they are re-pooled
   */
  public static <T> androidx.core.util.Pools.Pool<T> createPool(
      androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  /**
   * Returns an implementation of {@link androidx.core.util.Pools.Pool} for
   * generic <code>List</code> instances. The maximum size of the pool is 20.
   */
  @SuppressWarnings("unchecked")
  public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool() {
    // Capacity is fixed at 20. The list factory and resetter fill the factory and resetter positions
    // of the three-argument createPool.
    return createPool(new androidx.core.util.Pools.SimplePool<List<T>>(20), new ListFactory(), new ListResetter());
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
  public static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final androidx.core.util.Pools.Pool<T> pool;

    /**
     * Arguments are stored as given and never checked for null, so a null factory fails only when
     * acquire() needs to create an instance.
     */
    public FactoryPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @SuppressWarnings({"unchecked", "rawtypes", "RedundantCast"})
    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        // create() must not return null: with verbose logging on, result.getClass() would throw.
        result = factory.create();
        // The isLoggable guard skips building the message string unless verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }

      // Fresh and reused instances both get isReleased = false. getPoolState() must return a
      // StateVerifier.DefaultStateVerifier, or this cast throws ClassCastException.
      if (result instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getPoolState()).isReleased = false;
      }
      return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes", "RedundantCast"})
    @Override
    public boolean release(T instance) {
      // The order is: set the flag to true, reset, then hand the instance back. The resetter runs
      // even if the backing pool's release(instance) returns false, and that boolean is returned
      // unchanged.
      if (instance instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getPoolState()).isReleased = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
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
     * FactoryPool casts this result to StateVerifier.DefaultStateVerifier, so implementations must return that
     * subtype.
     */
    StateVerifier getPoolState();
  }
}
