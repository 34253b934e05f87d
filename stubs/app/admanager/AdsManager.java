/* Stand-in for the banner/interstitial ad manager (app.admanager, not served): one manager; ads are on, the ad settings are in a SharedPreferences (of the current application); a banner gets no fill and an interstitial reports at once that it finished. */
package app.admanager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AdsManager {
    public static String primaryBannerId = "banner_primary";
    public static String secondaryBannerId = "banner_secondary";
    public static String nativeAdId = "native_ad";
    public static int adsEnabled = 1;
    public static int adCounter;
    public static SharedPreferences preferences;
    private static AdsManager instance;

    public String bannerId;
    public String alternateBannerId;
    public ArrayList<String> adPlatforms = new ArrayList<>();

    public interface OnAdFinishedListener {
        void onAdFinished();
    }

    public static AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager();
        }
        preferences = context.getApplicationContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        return instance;
    }

    public void showBannerAd(String platform, ViewGroup container) {
    }

    public void showInterstitialAd(Activity activity, OnAdFinishedListener listener) {
        listener.onAdFinished();
    }
}
