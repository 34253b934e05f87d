/* Stand-in for Glide's request options: the size to fit a picture to. */
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public int width, height;

    /** Options with a cache strategy; nothing is cached here, so every load decodes afresh. */
    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new RequestOptions();
    }

    /** Fit the picture within w x h, keeping its proportions. */
    public RequestOptions override(int w, int h) {
        width = w;
        height = h;
        return this;
    }
}
