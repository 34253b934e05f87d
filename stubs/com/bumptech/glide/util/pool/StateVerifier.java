/* Stand-in for Glide's state verifier: DefaultStateVerifier holds whether a pooled object is released. */
package com.bumptech.glide.util.pool;

public abstract class StateVerifier {
    public static class DefaultStateVerifier extends StateVerifier {
        /** Released (in the pool). */
        public volatile boolean isReleased;
    }
}
