/* Stand-in for Glide's list factory for pools: makes the lists that app.util.pool.Pools hands out. */
package com.bumptech.glide.util.pool;

import java.util.ArrayList;
import java.util.List;

import app.util.pool.Pools;

public class ListFactory<T> implements Pools.Factory<List<T>> {
    @Override
    public List<T> create() {
        return new ArrayList<>();
    }
}
