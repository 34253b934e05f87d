/* Stand-in for Google Mobile Ads' NativeAdOptions (not served); NativeAdOptions.Builder is its builder. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            // videoOptions is ignored here; the library's options carry the video options set on
            // the builder.
            return new NativeAdOptions();
        }
    }
}
