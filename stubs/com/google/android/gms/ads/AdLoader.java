/* Stand-in for Google Mobile Ads' AdLoader (not served): a load is answered with no fill through the builder's ad listener. */
package com.google.android.gms.ads;

import android.content.Context;

import d.f.b.a.j.a.sl2;

public class AdLoader {
    public final sl2 builder;

    public AdLoader(Context context, sl2 builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // The answer comes before loadAd returns, whereas Google's loader answers later.
        if (builder.adListener != null) {
            builder.adListener.onAdFailedToLoad(InterstitialAd.ERROR_CODE_NO_FILL);
        }
    }
}
