/* Stand-in for Glide's list resetter for pools: empties a list given back to the pool. */
package com.bumptech.glide.util.pool;

import java.util.List;

import app.util.pool.Pools;

public class ListResetter<T> implements Pools.Resetter<List<T>> {
    @Override
    public void reset(List<T> list) {
        list.clear();
    }
}
