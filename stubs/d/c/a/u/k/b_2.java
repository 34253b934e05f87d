/* Stand-in for Glide's list factory for pools (shrunk name): makes the lists that app.util.pool.Pools hands out. */
package d.c.a.u.k;

import java.util.ArrayList;
import java.util.List;

import app.util.pool.Pools;

public class b_2<T> implements Pools.Factory<List<T>> {
    @Override
    public List<T> create() {
        return new ArrayList<>();
    }
}
