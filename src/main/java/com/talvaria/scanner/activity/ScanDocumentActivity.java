package com.talvaria.scanner.activity;

import android.os.Bundle;
import android.view.View;

import com.talvaria.scanner.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.ScanDocumentAdListener;
import app.ads.ScanDocumentFailedAdListener;
import d.f.b.a.a.t.k;

public class ScanDocumentActivity extends AdScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_document);
        loadNativeAd(new ScanDocumentAdListener(this), new ScanDocumentFailedAdListener(this));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void populateNativeAd(k nativeAd, UnifiedNativeAdView adView) {
        bindAd(nativeAd, adView);
    }
}
