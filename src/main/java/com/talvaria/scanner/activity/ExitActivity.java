/*
 * Shows a full-screen exit screen with six shaking image buttons that open store pages, six
 * scrolling text labels, and two buttons that move within the app. All setup happens in onCreate
 * in a fixed order: window flags, then the layout, then view lookups, animations and click
 * listeners. The views must be looked up after the layout is set, because findViewById finds
 * nothing before that and the later setSelected and startAnimation calls would fail on null. Store
 * links are sent as ACTION_VIEW intents. The home button opens MainNewActivity and keeps this
 * screen on the back stack, while the exit button opens ThankActivity and finishes this one.
 */
package com.talvaria.scanner.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaria.scanner.R;

public class ExitActivity extends AppCompatActivity {


    /**
     * Six of these eight buttons open store pages; homeButton and exitButton move within the app
     * instead.
     */
    public ImageView instaButton, facebookButton, statusSaverButton, hdVideoButton, lyricAllButton, homeButton, exitButton, diseasesButton;
    /**
     * Only the selected state of these labels is set here, so the text they show comes from the
     * layout.
     */
    public TextView saxAdText, liveVideoAdText,liveTvAdText,screenAdText,recoverAdText,rtoAdText;

    /**
     * After onCreate this holds only the last animation loaded, the one started on diseasesButton.
     */
    public Animation shakeAnimation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because requesting it after
        // content is added throws. FLAG_FULLSCREEN hides the status bar for this window only.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tvexit_actyvity);

        homeButton = (ImageView) findViewById(R.id.home);
        exitButton = (ImageView) findViewById(R.id.exit);
        instaButton = (ImageView) findViewById(R.id.insta);
        facebookButton = (ImageView) findViewById(R.id.facebook);
        statusSaverButton = (ImageView) findViewById(R.id.statussaver);
        hdVideoButton = (ImageView) findViewById(R.id.hdvideo);
        lyricAllButton = (ImageView) findViewById(R.id.lyricall);
        diseasesButton = (ImageView) findViewById(R.id.diciseies);

        saxAdText = (TextView) findViewById(R.id.adsnamesax);
        liveVideoAdText = (TextView) findViewById(R.id.adsnamelivevideo);
        liveTvAdText = (TextView) findViewById(R.id.adsnamelivetv);
        screenAdText = (TextView) findViewById(R.id.adsnamescreen);
        recoverAdText = (TextView) findViewById(R.id.adsnamerecover);
        rtoAdText = (TextView) findViewById(R.id.adsnamerto);

        // Selected state lets the marquee text scroll
        saxAdText.setSelected(true);
        liveVideoAdText.setSelected(true);
        liveTvAdText.setSelected(true);
        screenAdText.setSelected(true);
        recoverAdText.setSelected(true);
        rtoAdText.setSelected(true);



        // A fresh Animation is loaded for each button so that no two views share one instance.
        // Each assignment overwrites the field, so the earlier instances are reachable only
        // through the views running them.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        instaButton.startAnimation(shakeAnimation);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        facebookButton.startAnimation(shakeAnimation);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        statusSaverButton.startAnimation(shakeAnimation);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        hdVideoButton.startAnimation(shakeAnimation);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        lyricAllButton.startAnimation(shakeAnimation);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        diseasesButton.startAnimation(shakeAnimation);



        // Each store button follows the same pattern: it builds an ACTION_VIEW intent on an https
        // store URL and starts it inside a try. On a device with no app to handle the link, the
        // ActivityNotFoundException is swallowed and the tap does nothing.
        instaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String storeUrl = "https://play.google.com/store/apps/details?id=com.downloadforinsta.videoforinstagram";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }


            }
        });

        // This button has the same pattern and failure handling as instaButton; only the URL
        // differs.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String storeUrl = "https://play.google.com/store/apps/details?id=com.facebookvideo.videodownloaderforfacebook";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }


            }
        });

        statusSaverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String storeUrl = "https://play.google.com/store/apps/details?id=com.statussaver.allstatus.statussaverforwhats";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }


            }
        });
        // The URL is fixed per listener, so changing which page a button opens means editing that
        // listener's string, not the view id.
        hdVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String storeUrl = "https://play.google.com/store/apps/details?id=com.lyricall.hdvideoplayer";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }



            }
        });

        lyricAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String storeUrl = "https://play.google.com/store/apps/details?id=com.videostatus.photolyricalstatus.lyricalvideostatusmaker";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }


            }
        });

        diseasesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String storeUrl = "https://play.google.com/store/apps/details?id=com.treatment_dictionary.diseasestreatmentsdictionary";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }


            }
        });


        // Starts MainNewActivity without finishing, so this exit screen stays beneath it and Back
        // comes back here.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ExitActivity.this,MainNewActivity.class);
                startActivity(intent);


            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish() runs after startActivity, so ThankActivity is launched before this
                // screen is removed. Back from ThankActivity therefore does not return to the exit
                // screen.
                Intent intent = new Intent(ExitActivity.this,ThankActivity.class);
                startActivity(intent);
                finish();


            }
        });


    }


    /**
     * Adds nothing beyond the superclass teardown, and the shake animations are not cancelled
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
