/*
 * Shows a fullscreen splash, initializes the Audience Network SDK, and asks the base
 * ADS_SplashActivity to load ad configuration for the installed version code. The
 * SplashDataListener callbacks then decide where the user goes next. On success, the "first" flag
 * in FirstRunPrefs picks the path: StartActivity after a three-second delay, or the
 * WelcomScreenActivity intro at once. Other callbacks either restart the splash or show a
 * non-cancelable dialog that opens an update or install URL. The handler field is shared with
 * onDestroy, which drops a delayed start that is still pending.
 */
package com.talvaria.scanner.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaria.scanner.R;
import com.facebook.ads.AudienceNetworkAds;
import com.pesonal.adsdk.ADS_SplashActivity;

import ads.sdk.core.SplashDataListener;
import app.model.FirstRunPrefs;

import org.json.JSONObject;

public class SplashActivity extends ADS_SplashActivity {

    public Handler handler;

    public FirstRunPrefs preferences;

    /**
     * Reads this package's versionCode from PackageManager so it can be passed to loadAdsData. It
     * returns 0 if the lookup throws NameNotFoundException.
     */
    public int getVersionCode() {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Builds a non-cancelable dialog from the installnewappdialog layout. Nothing here dismisses
     * the dialog, so it stays on screen even after its button has opened the link.
     */
    public void showInstallDialog(final String url) {
        Dialog alertDialog = new Dialog(this);
        alertDialog.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        alertDialog.setContentView(dialogView);
        TextView positiveButton = dialogView.findViewById(R.id.update);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_dec = dialogView.findViewById(R.id.txt_decription);
        positiveButton.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        txt_dec.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        positiveButton.setOnClickListener(view -> {
            // If no installed app can handle the URL, the ActivityNotFoundException is caught and
            // the tap does nothing.
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            alertDialog.create();
        }
        alertDialog.show();
        // The window is sized to full width and content height. Its background is made
        // transparent, so only the inflated layout's own drawing shows.
        Window window = alertDialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Builds the same dialog as showInstallDialog, but with update wording. The description is set
     * to GONE, so it takes no space in the layout.
     */
    public void showUpdateDialog(final String url) {
        Dialog alertDialog = new Dialog(this);
        alertDialog.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        alertDialog.setContentView(dialogView);
        TextView positiveButton = dialogView.findViewById(R.id.update);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_dec = dialogView.findViewById(R.id.txt_decription);
        positiveButton.setText("Update Now");
        txt_title.setText("Update our new app now and enjoy");
        txt_dec.setText("");
        txt_dec.setVisibility(View.GONE);
        positiveButton.setOnClickListener(view -> {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            alertDialog.create();
        }
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Android requires window features to be requested before any content is set, so this call
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        AudienceNetworkAds.initialize(this);
        preferences = new FirstRunPrefs(this);
        loadAdsData(SplashActivity.this, getVersionCode(), new SplashDataListener() {
            @Override
            public void onSuccess() {
                // The "first" key is read directly with a default of false. A fresh install
                // therefore takes the intro branch.
                if (preferences.preferences.getBoolean("first", false)) {
                    //on second run start activity
                    handler = new Handler();
                    // The delay is 3000 ms. The handler is kept in a field so that onDestroy can
                    // cancel this posted start.
                    handler.postDelayed(() -> {
                        startActivity(new Intent(getApplicationContext(), StartActivity.class));
                        finish();
                    }, 3000);
                } else {
                    //on first run launch intro
                    preferences.setFirstRun(false);
                    startActivity(new Intent(SplashActivity.this, WelcomScreenActivity.class));
                    finish();
                }
            }

            @Override
            public void onReload() {
                // Starts a new SplashActivity instance and finishes this one, which runs the whole
                // ad-data load again from the beginning.
                startActivity(new Intent(SplashActivity.this, SplashActivity.class));
                finish();
            }

            @Override
            public void onUpdate(String url) {
                String message = "onUpdate: " + url;
                showUpdateDialog(url);
            }

            @Override
            public void onRedirect(String url) {
                String message = "onRedirect: " + url;
                showInstallDialog(url);
            }

            @Override
            public void onGetExtraData(JSONObject data) {
                String message = "ongetExtradata: " + data.toString();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A user who left during the delay is not taken to the start screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
