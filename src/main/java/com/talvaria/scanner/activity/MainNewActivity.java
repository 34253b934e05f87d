/*
 * Home menu: requests storage, camera and vibrate permissions when any is missing, shows a banner
 * ad, and routes each card tap to its screen. onCreate builds AdsManager.adPlatforms from saved
 * preferences and shows the banner from the first platform in that list. All taps go through one
 * onClick switch on view id. Back runs ExitHelper.prepareExit and opens ThankActivity before
 * finishing.
 */
package com.talvaria.scanner.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvaria.scanner.R;

import app.admanager.AdsManager;

import java.util.ArrayList;

public class MainNewActivity extends AppCompatActivity implements View.OnClickListener {
    public CardView barCodeCardButton,myDocButton,ocrScanButton,idCardButton,scanDocButton,passportScanButton, qrScanButton, shareAppButton,rateUsButton, signatureButton;
    public ImageView howToUseButton,myDocumentButton;
    public String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA","android.permission.VIBRATE"};
    /**
     * Identifies this request in the permission result callback.
     */
    public int permissionRequestCode = 303;

    /**
     * Replaces the default back action, so leaving the home screen always passes through
     * ThankActivity after ExitHelper.prepareExit runs.
     */
    @Override
    public void onBackPressed() {
        ExitHelper.prepareExit();
        startActivity(new Intent(this.getApplicationContext(), ThankActivity.class));
        finish();
    }
    /**
     * Permissions are requested without waiting for the answer, so the rest of the setup runs
     * whether or not they are granted.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        if (!checkPermission(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
        AdsManager adsManager = AdsManager.getInstance(this);
        ViewGroup viewGroup = findViewById(R.id.banner_container);
        adsManager.bannerId = AdsManager.primaryBannerId;
        adsManager.alternateBannerId = AdsManager.secondaryBannerId;
        // Build the ad platform order from the saved settings and show a banner
        if (AdsManager.adsEnabled != 0) {
            AdsManager.adCounter++;
            // Mode 0 uses platformSequence as is, and mode 1 puts one rotating entry of
            // alternateAdShow first. Any other value, or an empty string for the chosen mode,
            // leaves the list empty and shows no banner.
            int howShowAd = AdsManager.preferences.getInt("app_howShowAd", 0);
            String platformSequence = AdsManager.preferences.getString("app_adPlatformSequence", "");
            String alternateAdShow = AdsManager.preferences.getString("app_alernateAdShow", "");
            adsManager.adPlatforms = new ArrayList<>();
            // split does not trim, so "X,Y" gives [X, Y] while "X, Y" gives [X, " Y"].
            if (howShowAd == 0 && !platformSequence.isEmpty()) {
                String[] platforms = platformSequence.split(",");
                for (int i = 0; i < platforms.length; i++) {
                    adsManager.adPlatforms.add(platforms[i]);
                }
            } else if (howShowAd == 1 && !alternateAdShow.isEmpty()) {
                // adCounter rises on each creation, so the first entry rotates. With "A,B,C" and
                // adCounter 4, 4 % 3 = 1 selects B.
                String[] alternatePlatforms = alternateAdShow.split(",");
                for (int i = 0; i <= 10; i++) {
                    if (AdsManager.adCounter % alternatePlatforms.length == i) {
                        adsManager.adPlatforms.add(alternatePlatforms[i]);
                    }
                }
                // The rest of platformSequence is appended in order, skipping the entry already
                // first. Continuing the example with platformSequence "A,B,C" gives [B, A, C].
                String[] platforms = platformSequence.split(",");
                for (int i = 0; i < platforms.length; i++) {
                    if (adsManager.adPlatforms.size() != 0 && !adsManager.adPlatforms.get(0).equals(platforms[i])) {
                        adsManager.adPlatforms.add(platforms[i]);
                    }
                }
            }
            // An entry matching Unity, ignoring case, is removed where found, before the first
            // entry is picked.
            for (int i = 0; i < adsManager.adPlatforms.size(); i++) {
                if (adsManager.adPlatforms.get(i).equalsIgnoreCase("Unity")) {
                    adsManager.adPlatforms.remove(i);
                }
            }
            if (adsManager.adPlatforms.size() != 0) {
                // Only the first platform is shown here; the rest of the order stays in
                // adsManager.adPlatforms.
                adsManager.showBannerAd(adsManager.adPlatforms.get(0), viewGroup);
            }
        }
        idCardButton = findViewById(R.id.id_card_btn);
        idCardButton.setOnClickListener(this);
        scanDocButton = findViewById(R.id.scan_doc_btn);
        scanDocButton.setOnClickListener(this);
        passportScanButton = findViewById(R.id.pass_port_scan);
        passportScanButton.setOnClickListener(this);
        barCodeCardButton = findViewById(R.id.bar_card_btn);
        barCodeCardButton.setOnClickListener(this);
        ocrScanButton = findViewById(R.id.ocr_btn_scan);
        ocrScanButton.setOnClickListener(this);
        qrScanButton = findViewById(R.id.qr_scan_btn);
        qrScanButton.setOnClickListener(this);
        howToUseButton = findViewById(R.id.how_to_use);
        howToUseButton.setOnClickListener(this);
        myDocButton = findViewById(R.id.my_doc_btn);
        myDocButton.setOnClickListener(this);
        shareAppButton = findViewById(R.id.share_app_btn);
        shareAppButton.setOnClickListener(this);
        rateUsButton = findViewById(R.id.rate_us_btn);
        rateUsButton.setOnClickListener(this);
        signatureButton = findViewById(R.id.signature_btn);
        signatureButton.setOnClickListener(this);
        myDocumentButton = findViewById(R.id.my_document);
        myDocumentButton.setOnClickListener(this);
    }
    /**
     * Bar code and QR cards both open BaarCodeActivity. my_doc_btn opens MyDocumentActivity at
     * once, while my_document opens it only after the interstitial's finished callback.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId())
        {
            case R.id.id_card_btn:
                 i = new Intent(getApplicationContext(), Id_CardActivity.class);
                 startActivity(i);
                break;
            case R.id.scan_doc_btn:
                 i = new Intent(getApplicationContext(), ScanDocumentActivity.class);
                startActivity(i);
                break;
            case R.id.pass_port_scan:
                 i = new Intent(getApplicationContext(), PassportActivity.class);
                startActivity(i);
                break;
            case R.id.bar_card_btn:
                 i = new Intent(getApplicationContext(), BaarCodeActivity.class);
                startActivity(i);
                break;
            case R.id.ocr_btn_scan:
                 i = new Intent(getApplicationContext(), OcrActivity.class);
                startActivity(i);
                break;
            case R.id.qr_scan_btn:
                 i = new Intent(getApplicationContext(), BaarCodeActivity.class);
                startActivity(i);
                break;
            case R.id.how_to_use:
                 i = new Intent(getApplicationContext(), Intro_Duc_Activity.class);
                startActivity(i);
                break;
            case R.id.my_doc_btn:
                 i = new Intent(getApplicationContext(), MyDocumentActivity.class);
                startActivity(i);
                break;

            case R.id.share_app_btn:
                try {
                    // Plain-text share with a subject and the store page link, offered through a
                    // chooser. Any exception is swallowed, so a failed share does nothing.
                    final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent1.setType("text/plain");
                    emailIntent1.putExtra(android.content.Intent.EXTRA_SUBJECT, "Cam Scanner");
                    emailIntent1.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talvaria.scanner");
                    startActivity(Intent.createChooser(emailIntent1, "choose one"));
                } catch(Exception e)
                {
                }
                break;
            case R.id.rate_us_btn:
                 i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=" + getPackageName()));
                // With no store app to open the link, the tap does nothing.
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.signature_btn:
                i = new Intent(getApplicationContext(), Signnature_type_Activity.class);
                startActivity(i);
                break;
            case R.id.my_document:
                AdsManager.getInstance(this).showInterstitialAd(this, new AdsManager.OnAdFinishedListener() {
                    @Override
                    public void onAdFinished() {
                        startActivity(new Intent(getApplicationContext(), MyDocumentActivity.class));
                    }
                });
                break;
        }
    }
    /**
     * Returns true only when every listed permission is granted. On API levels below 23, or for a
     * null array, it returns true without checking, since runtime grants begin at API 23.
     */
    private boolean checkPermission(String[] permissions2) {
        boolean allSuccess = true;
        if (Build.VERSION.SDK_INT >= 23 && permissions2 != null) {
            for (String s : permissions2) {
                if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                    allSuccess = false;
                }
            }
        }
        return allSuccess;
    }
}
