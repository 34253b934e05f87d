package app.ads;

import android.widget.FrameLayout;

import com.talvaria.scanner.R;
import com.talvaria.scanner.activity.HomeActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class HomeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /*
     * Replaces the previous native ad with the loaded one and shows it
     * in the ad placeholder.
     */

    public final HomeActivity activity;

    public HomeAdListener(HomeActivity that) {
        this.activity = that;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The old ad is destroyed before the field is overwritten, so the activity holds only
        // the newest ad.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        FrameLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_admob_small, null);

        activity.populateNativeAdView(nativeAd, adView);
        // Clearing first keeps exactly one ad view in the container across repeated loads.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

}
