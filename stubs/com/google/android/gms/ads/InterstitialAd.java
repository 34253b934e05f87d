/* Stand-in for Google Mobile Ads' InterstitialAd (not served): a load is answered with no fill (on the main thread, to the listener set by then); it never loads, and asked to show it reports at once that it closed. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.a.j.a.rn2;

public class InterstitialAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Ad a = new Ad();
    public String unitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public class Ad {
        public void a(rn2 request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            });
        }

        public boolean b() {
            return false;
        }

        public void c() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
