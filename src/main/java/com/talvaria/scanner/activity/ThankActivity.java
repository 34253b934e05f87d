/*
 * Closing screen that shows a native ad. A tap anywhere on the touch_screen layout calls
 * finishAffinity, which finishes this activity and the activities below it in the task that share
 * its affinity.
 */
package com.talvaria.scanner.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaria.scanner.R;

import ads.sdk.core.AdsManager;

public class ThankActivity extends AppCompatActivity {
    public RelativeLayout touchScreen;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank);
        AdsManager.getInstance(ThankActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container),AdsManager.NATIVE_PRIMARY,AdsManager.NATIVE_SECONDARY);
        touchScreen = (RelativeLayout) findViewById(R.id.touch_screen);

        touchScreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ThankActivity.this.finishAffinity();
            }
        });
    }
}
