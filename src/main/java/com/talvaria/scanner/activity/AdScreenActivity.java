/*
 * Activity base class holding the two steps of showing a native ad. loadNativeAd builds a loader
 * for AdsManager.nativeAdId, registers the subclass's loaded and failure listeners along with
 * muted-video options, and sends one request. bindAd later maps the loaded ad's assets onto the
 * views of a UnifiedNativeAdView. Subclasses call loadNativeAd from onCreate and expose bindAd
 * through their own populate methods. Nothing here assigns the nativeAd field.
 */
package com.talvaria.scanner.activity;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaria.scanner.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.admanager.AdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdListener;
import d.f.b.a.j.a.bk2;
import d.f.b.a.j.a.db;
import d.f.b.a.j.a.el2;
import d.f.b.a.j.a.f5;
import d.f.b.a.j.a.q5;
import d.f.b.a.j.a.sl2;
import d.f.b.a.j.a.w2;

/**
 * Base of the screens that show a native ad in their fl_adplaceholder: the ad is requested and
 * bound as ImageDetailsActivity does it.
 */
public class AdScreenActivity extends AppCompatActivity {
    public UnifiedNativeAd nativeAd;

    /**
     * Builds the native ad loader with the screen's listeners and requests an ad.
     */
    public void loadNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener, AdListener adListener) {
        d.f.b.a.f.q.l.a(this, "context cannot be null");
        // Every subclass requests the same ad unit, AdsManager.nativeAdId.
        sl2 adLoaderBuilder = el2.j.b.a(this, AdsManager.nativeAdId, new db());
        try {
            adLoaderBuilder.a(new q5(adLoadedListener));
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            // Video ads start without sound.
            videoOptionsBuilder.startMuted = true;
            NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
            nativeAdOptionsBuilder.videoOptions = videoOptionsBuilder.build();
            adLoaderBuilder.a(new w2(nativeAdOptionsBuilder.build()));
            adLoaderBuilder.a(new bk2(adListener));
            // The loader is built only after the listeners and options are on the builder, so the
            // request carries all of them.
            AdLoader adLoader = new AdLoader(this, adLoaderBuilder.P0());
            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.b("Failed to build AdLoader.", e);
        }
    }

    /**
     * Binds each asset of the loaded native ad to its view in adView; optional assets that are
     * null are hidden.
     */
    public void bindAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Each asset view is looked up by id inside the inflated ad layout and registered with
        // adView. The layout must contain all eight ids, or the casts and calls below fail on
        // null.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        showText((TextView) adView.getBodyView(), nativeAd.getBody());
        showText((Button) adView.getCallToActionView(), nativeAd.getCallToAction());
        showText((TextView) adView.getPriceView(), nativeAd.getPrice());
        showText((TextView) adView.getStoreView(), nativeAd.getStore());
        // When ((f5) nativeAd).c is null, the icon view is GONE and frees its space. A missing
        // star rating below is only INVISIBLE and keeps its space.
        if (((f5) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((f5) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last, so the ad view attaches to the ad only after every asset view is registered
        // and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * A null text hides the view but keeps its layout space (INVISIBLE). The text is set either
     * way, so a reused view does not keep its old text.
     */
    public static void showText(TextView view, String text) {
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        view.setText(text);
    }
}
