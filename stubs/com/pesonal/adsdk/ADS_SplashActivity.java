/* Stand-in for the ad SDK's splash activity (com.pesonal.adsdk, not served): the base of SplashActivity; its ad data load answers success at once. */
package com.pesonal.adsdk;

import android.app.Activity;

import ads.sdk.core.SplashDataListener;

public class ADS_SplashActivity extends Activity {
    public void loadAdsData(Activity activity, int versionCode, SplashDataListener listener) {
        listener.onSuccess();
    }
}
