/*
 * Runs the main menu. onCreate wires up analytics, prepares a static interstitial ad and a native
 * ad request, finds the menu tiles and clears the shared file-path cache. It then asks for any
 * storage, camera or vibrate permission not yet granted and attaches click listeners. Most tiles
 * open a feature activity; share and rate send external intents, and the how-to-use button opens
 * an intro screen and may run the interstitial. populateNativeAdView fills a native ad view from a
 * loaded ad and hides the slots for assets it lacks. Because the interstitial lives in a static
 * field, loadInterstitialAd and reloadInterstitialAd act on whichever ad the most recent onCreate
 * made.
 */
package com.talvaria.scanner.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.HomeAdEvents;
import app.ads.HomeAdListener;
import app.ads.HomeFailedAdListener;
import app.model.SharedCache;
import com.talvaria.scanner.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdLoader;
import d.f.b.a.j.a.bk2;
import d.f.b.a.j.a.db;
import d.f.b.a.j.a.el2;
import d.f.b.a.j.a.f5;
import d.f.b.a.j.a.q5;
import d.f.b.a.j.a.qn2;
import d.f.b.a.j.a.rn2;
import d.f.b.a.j.a.sl2;
import d.f.b.a.j.a.w2;

public class HomeActivity extends AppCompatActivity {

    /**
     * These are menu tiles: shareLayout and rateLayout launch external intents, and the other
     * eight open activities inside the app.
     */
    public RelativeLayout scanDocLayout, idCardLayout, myImageLayout, passportLayout, barCodeLayout, qrScanLayout, ocrLayout, paymentLayout, shareLayout, rateLayout;

    public UnifiedNativeAd nativeAd;

    /**
     * Static, so it outlives any single HomeActivity and is replaced on every onCreate. The null
     * checks in loadInterstitialAd and the how-to-use listener cover the time before the first
     * onCreate.
     */
    public static InterstitialAd interstitialAd;

    public ImageView howToUseButton;


    // for Marshmallow permission

    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.VIBRATE};
    /**
     * Identifies this permission request when the result comes back; it only needs to differ from
     * this activity's other request codes.
     */
    public int permissionRequestCode = 303;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        // Obtain the shared tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        // The cast needs the application class to be AnalyticsApplication, otherwise it throws
        // ClassCastException. The tracker that comes back is not kept here.
        application.getTracker();


        interstitialAd = new InterstitialAd(this);
        // The ad unit id is set before the first load request is sent.
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_fullscreen_id));

        loadInterstitialAd();

        // The listener is attached after the load request is issued, and it receives this
        // activity.
        interstitialAd.setAdListener(new HomeAdEvents(HomeActivity.this));


        // Build the native ad loader
        String nativeAdUnitId = getResources().getString(R.string.admob_native_id);
        d.f.b.a.f.q.l.a(this, "context cannot be null");
        // Each builder step below has its own try, so a RemoteException in one is logged and the
        // steps after it still run.
        sl2 loaderBuilder = el2.j.b.a(this, nativeAdUnitId, new db());

        HomeAdListener nativeAdListener = new HomeAdListener(this);
        try {
            loaderBuilder.a(new q5(nativeAdListener));
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.c("Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in native ads starts with the sound off.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
        nativeOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
        try {
            loaderBuilder.a(new w2(nativeOptions));
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.c("Failed to specify native ad options", e);
        }

        HomeFailedAdListener adListener = new HomeFailedAdListener(this);
        try {
            loaderBuilder.a(new bk2(adListener));
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.c("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If building fails, adLoader stays null and the request below is skipped. No native
            // ad loads, but the rest of the screen still works.
            adLoader = new AdLoader(this, loaderBuilder.P0());
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.b("Failed to build AdLoader.", e);
            adLoader = null;
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The same fixed string is also added to the interstitial request in loadInterstitialAd.
        requestBuilder.a.a("C68053D076017E2F8591897B2342DF90");
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest(requestBuilder));
        }


        scanDocLayout = (RelativeLayout) findViewById(R.id.scan_doc);
        idCardLayout = (RelativeLayout) findViewById(R.id.id_card);
        myImageLayout = (RelativeLayout) findViewById(R.id.my_imag);
        passportLayout = (RelativeLayout) findViewById(R.id.pass_port);
        barCodeLayout = (RelativeLayout) findViewById(R.id.bar_code);
        qrScanLayout = (RelativeLayout) findViewById(R.id.qr_scan);
        ocrLayout = (RelativeLayout) findViewById(R.id.ocr_ids);
        paymentLayout = (RelativeLayout) findViewById(R.id.pay_ment);

        // nextView and scrollView are local and get no listeners, so they are only looked up here.
        ImageView nextView = (ImageView) findViewById(R.id.next_view);
        HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.scroll_m);

        howToUseButton = (ImageView) findViewById(R.id.how_to_use);

        shareLayout = (RelativeLayout) findViewById(R.id.share_btn);
        rateLayout = (RelativeLayout) findViewById(R.id.rate_btn);

        // Clear cached file paths
        SharedCache.filePaths.clear();

        // check permission

        boolean hasAllPermissions = true;

        // Below API level 23 the loop is skipped and hasAllPermissions stays true, so no request
        // is made. From 23 up, the loop stops at the first permission not granted; for example, if
        // only CAMERA is missing it breaks on the third entry.
        String[] permission = permissions;
        if (Build.VERSION.SDK_INT >= 23) {
            if (permission != null) {
                for (String p : permission) {
                    int result = ContextCompat.checkSelfPermission(HomeActivity.this, p);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        hasAllPermissions = false;
                        break;
                    }
                }
            }
        }

        if (hasAllPermissions == false) {
            // The whole array is requested, including permissions already granted; the system
            // prompts only for those still missing.
            ActivityCompat.requestPermissions(HomeActivity.this,
                    permissions,
                    permissionRequestCode);
        }


        scanDocLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context only supplies the package for the component.
                // startActivity itself is this activity's, so the new screen opens in this task.
                startActivity(new Intent(getApplicationContext(), ScanDocumentActivity.class));
            }
        });

        idCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Id_CardActivity.class));
            }
        });

        myImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MyDocumentActivity.class));
            }
        });

        passportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PassportActivity.class));
            }
        });

        barCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), BaarCodeActivity.class));
            }
        });

        // Both barCodeLayout and qrScanLayout open BaarCodeActivity with no extra to tell them
        // apart.
        qrScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), BaarCodeActivity.class));
            }
        });

        ocrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), OcrActivity.class));
            }
        });

        paymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Payment_Card_Activity.class));
            }
        });


        howToUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intro screen is started first. The interstitial calls run only when the
                // static ad exists and its a.b() check returns true.
                startActivity(new Intent(getApplicationContext(), Intro_Duc_Activity.class));
                if (interstitialAd != null) {
                    if (interstitialAd.a.b()) {
                        interstitialAd.a.c();
                    }
                }

            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Shares this app's store link as plain text through a chooser. Any exception
                    // is swallowed, so a failed share leaves the screen as it was.
                    String shareBody = "https://play.google.com/store/apps/details?id=com.talvaria.scanner";
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Cam Scanner");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });


        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With no store app to open the link, the tap does nothing.
                try {
                    // The link is built from getPackageName, so it targets this app's own listing
                    // under whatever package it is installed as.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                }

            }
        });



    }

    /**
     * Registers each asset view with v before filling it, then hands the ad over with setNativeAd.
     * The layout passed in must contain every id looked up here, with the view types the casts
     * expect; otherwise a NullPointerException or ClassCastException follows.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd,
                                       UnifiedNativeAdView v) {

        // Bind the asset views
        MediaView mediaView = (MediaView)v.findViewById(R.id.ad_media);
        v.setMediaView(mediaView);

        v.setHeadlineView(v.findViewById(R.id.ad_headline));
        v.setBodyView(v.findViewById(R.id.ad_body));
        v.setCallToActionView(v.findViewById(R.id.ad_call_to_action));
        v.setIconView(v.findViewById(R.id.ad_app_icon));
        v.setPriceView(v.findViewById(R.id.ad_price));
        v.setStarRatingView(v.findViewById(R.id.ad_stars));
        v.setStoreView(v.findViewById(R.id.ad_store));

        ((TextView) v.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide optional assets that are missing
        if (nativeAd.getBody() == null) {
            // A missing body, call to action, price, store or rating uses INVISIBLE, which keeps
            // its space in the layout.
            v.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            v.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) v.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            v.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            v.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) v.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read through the f5 cast. When it is absent the icon view is set to GONE, so
        // unlike the other optional assets it gives up its space.
        if (((f5) nativeAd).c == null) {
            v.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) v.getIconView()).setImageDrawable(
                    ((f5) nativeAd).c.b);
            v.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            v.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            v.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) v.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            v.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            v.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) v.getStoreView()).setText(nativeAd.getStore());
        }

        // A Double rating of 4.5 becomes 4.5f for the RatingBar, and a null rating hides the bar
        // but keeps its space.
        if (nativeAd.getStarRating() == null) {
            v.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) v.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            v.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // This is called only after every asset view is set and filled, so the ad is registered
        // with a complete view.
        v.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();

        // Callbacks are attached only when the ad carries video, and onVideoEnd is empty, so
        // reaching the end of the video changes nothing.
        if (videoController.hasVideoContent()) {

            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The exit event is sent before the exit screen opens. finish() then removes this screen,
        // so it is not left under ExitActivity, and the superclass back handling is never called.
        Tracking.sendExitEvent();
        startActivity(new Intent(getApplicationContext(), ExitActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds a request with two fixed strings and passes it to the static ad, skipping the work
     * when the ad is null. Any exception is printed and swallowed, so callers never see a failure.
     */
    public final void loadInterstitialAd() {
        try {
            if (interstitialAd != null) {

                qn2 builder = new qn2();
                builder.a("B3EEABB8EE11C2BE770B684D95219ECB");
                builder.a("C68053D076017E2F8591897B2342DF90");
                rn2 adRequest = new rn2(builder);

                interstitialAd.a.a(adRequest);


            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Delegates to the given activity's loadInterstitialAd, so the same null check and exception
     * handling apply; a null homeActivity throws before any load starts.
     */
    public static void reloadInterstitialAd(HomeActivity homeActivity) {
        homeActivity.loadInterstitialAd();
    }
}
