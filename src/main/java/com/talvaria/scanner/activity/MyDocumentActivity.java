package com.talvaria.scanner.activity;

import android.os.Bundle;
import android.view.View;

import com.talvaria.scanner.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.MyDocumentAdListener;
import app.ads.MyDocumentFailedAdListener;
import d.f.b.a.a.t.k;

public class MyDocumentActivity extends AdScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_document);
        loadNativeAd(new MyDocumentAdListener(this), new MyDocumentFailedAdListener(this));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void bindNativeAd(k nativeAd, UnifiedNativeAdView adView) {
        bindAd(nativeAd, adView);
    }
}
