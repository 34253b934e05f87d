package com.talvaria.scanner.activity;

import android.os.Bundle;
import android.view.View;

import com.talvaria.scanner.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.IdCardAdListener;
import app.ads.IdCardFailedAdListener;
import d.f.b.a.a.t.k;

public class Id_CardActivity extends AdScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        loadNativeAd(new IdCardAdListener(this), new IdCardFailedAdListener(this));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void populateAdView(k nativeAd, UnifiedNativeAdView adView) {
        bindAd(nativeAd, adView);
    }
}
