/*
 * Shows native ads on the my-documents screen: when an ad loads, it replaces the activity's
 * current ad, a small ad view from the standard layout is inflated, the activity fills it through
 * bindNativeAd, and the view replaces whatever the placeholder held.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.talvaria.scanner.R;
import com.talvaria.scanner.activity.MyDocumentActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class MyDocumentAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener  {
    public final MyDocumentActivity activity;

    public MyDocumentAdListener(MyDocumentActivity that) {
        this.activity = that;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The previous ad is destroyed before being replaced, so only the latest ad stays
        // referenced.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        FrameLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);

        @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_admob_small, null);

        activity.bindNativeAd(nativeAd, adView);
        // Clearing first keeps exactly one ad view in the placeholder, however many times an ad
        // loads.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

}
