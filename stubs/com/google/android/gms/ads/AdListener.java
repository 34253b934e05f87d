/* Stand-in for Google Mobile Ads' AdListener (not served): callbacks that do nothing unless overridden; onAdFailedToLoad(int) is the failure with an error code. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void K() {
    }

    public void L() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
