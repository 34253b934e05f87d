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
import d.f.b.a.a.c_2;
import d.f.b.a.a.e_2;
import d.f.b.a.a.t.d_2;
import d.f.b.a.a.t.k;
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
    public k nativeAd;

    /**
     * Builds the native ad loader with the screen's listeners and requests an ad.
     */
    public void loadNativeAd(k.a_2 adLoadedListener, c_2 adListener) {
        d.f.b.a.f.q.l.a((Object) this, (Object) "context cannot be null");
        sl2 adLoaderBuilder = el2.j.b.a(this, AdsManager.nativeAdId, new db());
        try {
            adLoaderBuilder.a(new q5(adLoadedListener));
            d.f.b.a.a.r.a_2 videoOptionsBuilder = new d.f.b.a.a.r.a_2();
            videoOptionsBuilder.a = true;
            d_2.a_2 nativeAdOptionsBuilder = new d_2.a_2();
            nativeAdOptionsBuilder.e = videoOptionsBuilder.a();
            adLoaderBuilder.a(new w2(nativeAdOptionsBuilder.a()));
            adLoaderBuilder.a(new bk2(adListener));
            d.f.b.a.a.d_2 adLoader = new d.f.b.a.a.d_2(this, adLoaderBuilder.P0());
            adLoader.a(new e_2(new e_2.a_2()));
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.b("Failed to build AdLoader.", e);
        }
    }

    /**
     * Binds each asset of the loaded native ad to its view in adView; optional assets that are
     * null are hidden.
     */
    public void bindAd(k nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        showText((TextView) adView.getBodyView(), nativeAd.c());
        showText((Button) adView.getCallToActionView(), nativeAd.d());
        showText((TextView) adView.getPriceView(), nativeAd.f());
        showText((TextView) adView.getStoreView(), nativeAd.h());
        if (((f5) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((f5) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    public static void showText(TextView view, String text) {
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        view.setText(text);
    }
}
