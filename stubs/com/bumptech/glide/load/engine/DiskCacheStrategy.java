/* Stand-in for Glide's disk cache strategy; the stand-in caches nothing. */
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
