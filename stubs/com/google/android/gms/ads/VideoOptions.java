/* Stand-in for Google Mobile Ads' VideoOptions (not served); VideoOptions.Builder is its builder. */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public boolean startMuted;

        public VideoOptions build() {
            // startMuted is ignored here; the library's options keep the muting chosen on the
            // builder.
            return new VideoOptions();
        }
    }
}
