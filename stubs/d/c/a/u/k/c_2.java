/* Stand-in for Glide's list resetter for pools (shrunk name): empties a list given back to the pool. */
package d.c.a.u.k;

import java.util.List;

import app.util.pool.Pools;

public class c_2<T> implements Pools.Resetter<List<T>> {
    @Override
    public void reset(List<T> list) {
        list.clear();
    }
}
