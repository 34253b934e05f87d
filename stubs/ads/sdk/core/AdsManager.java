/* Stand-in for the ad SDK's manager (ads.sdk.core, not served): shows no ad; an interstitial asked to show reports at once that it closed, a native ad leaves its container empty (no fill). */
package ads.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdsManager {
    public static final String INTERSTITIAL_PRIMARY = "interstitial_primary";
    public static final String INTERSTITIAL_SECONDARY = "interstitial_secondary";
    public static final String NATIVE_PRIMARY = "native_primary";
    public static final String NATIVE_SECONDARY = "native_secondary";
    public static final String PRIVACY_POLICY_URL = "https://example.com/privacy-policy";

    private static final AdsManager instance = new AdsManager();

    public interface AdCloseListener {
        void onAdClosed();
    }

    public static AdsManager getInstance(Context context) {
        return instance;
    }

    public void loadInterstitialAd(Activity activity, String primaryId, String secondaryId) {
    }

    public void showInterstitialAd(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showNativeAd(ViewGroup container, String primaryId, String secondaryId) {
    }
}
