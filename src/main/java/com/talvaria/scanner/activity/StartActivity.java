/*
 * Start screen reached from the splash. It preloads an interstitial ad and fills native_container
 * with a native ad through AdsManager, using a primary and a secondary id for each. It also shows
 * an underlined privacy link. The start button shows the interstitial and opens MainNewActivity
 * from the ad-closed callback.
 */
package com.talvaria.scanner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaria.scanner.R;

import ads.sdk.core.AdsManager;

public class StartActivity extends AppCompatActivity {
     public ImageView startButton;
     public TextView privacyPolicyText;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        AdsManager.getInstance(StartActivity.this).loadInterstitialAd(StartActivity.this,AdsManager.INTERSTITIAL_PRIMARY,AdsManager.INTERSTITIAL_SECONDARY);
        AdsManager.getInstance(StartActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container),AdsManager.NATIVE_PRIMARY,AdsManager.NATIVE_SECONDARY);
        startButton=findViewById(R.id.start);
        privacyPolicyText=findViewById(R.id.privacypolicy);
        SpannableString sp = new SpannableString ("Privacy Policy");
        // The span runs from 0 to 14, which is exactly the length of "Privacy Policy", so the
        // whole text is underlined. If the text changes, this end index must change with it.
        sp.setSpan (new UnderlineSpan (), 0, 14, 0);
        privacyPolicyText.setText(sp);

        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.PRIVACY_POLICY_URL));
                startActivity(intent);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainNewActivity is opened only inside onAdClosed, so navigation depends on
                // AdsManager calling this listener. This activity is not finished, so pressing
                // back returns here.
                AdsManager.getInstance(StartActivity.this).showInterstitialAd(StartActivity.this, new AdsManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        startActivity(new Intent(StartActivity.this,MainNewActivity.class));
                    }
                });
            }
        });

    }
}
