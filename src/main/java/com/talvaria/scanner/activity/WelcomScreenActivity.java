/*
 * First-run intro. A ViewPager shows IntroPagerAdapter's pages, with a row of dot ImageViews
 * marking the current page. Next moves forward one page; on the last page it does what Skip does:
 * it calls setFirstRun(true) and relaunches SplashActivity. The dots array is sized from
 * pagerAdapter.pageImages.length and is read by both the Next handler and the page-change
 * listener, so the page count and the number of dots must match.
 */
package com.talvaria.scanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talvaria.scanner.R;

import app.documents.IntroPagerAdapter;
import app.model.FirstRunPrefs;

public class WelcomScreenActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public IntroPagerAdapter pagerAdapter;
    public int pageCount;
    public ImageView dots[];
    public FirstRunPrefs preferences;

    public TextView skipButton,nextButton;
    public LinearLayout sliderDots;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new FirstRunPrefs(WelcomScreenActivity.this);
        // finish() only marks the activity to close. onCreate keeps running, so the layout below
        // is still built before the activity goes away.
        if (preferences.preferences.getBoolean("first", false)) {

            startActivity(new Intent(this, SplashActivity.class));
            this.finish();
            this.finish();

        }
        setContentView(R.layout.activity_welcom_screen);


        skipButton = findViewById(R.id.skip_btn);
        nextButton = findViewById(R.id.next_btn);
        sliderDots = findViewById(R.id.SliderDots);
        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new IntroPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preferences.setFirstRun(true);
                launchSplash(WelcomScreenActivity.this);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current_page;
                // Example with three pages: from index 1 the next index is 2, which is less than
                // 3, so the pager moves on. From index 2 the next index is 3, which is not less
                // than 3, so the intro ends.
                current_page = viewPager.getCurrentItem() + 1;
                if (current_page < dots.length) {
                    viewPager.setCurrentItem(current_page);
                } else {
                    preferences.setFirstRun(true);
                    launchSplash(WelcomScreenActivity.this);
                }
            }
        });

        // The dots are created after the click listeners are set. This works because the listeners
        // only read dots when a click arrives, after onCreate has finished.
        pageCount = pagerAdapter.pageImages.length;
        dots = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++){
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each dot gets 8 px on its left and right sides.
            lp.setMargins(8, 0 , 8 , 0);
            sliderDots.addView(dots[i], lp);
        }
        // The pager opens at page 0, so the first dot starts active. Indexing dots[0] assumes
        // there is at least one page.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset before the selected one is marked, so exactly one dot stays
                // active. The position is used directly as an index into dots.
                for (int i = 0; i < pageCount; i++){
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.non_active_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }
    /**
     * Static helper that just forwards to launchSplashAndFinish on the given instance.
     */
    public static void launchSplash(WelcomScreenActivity introActivity) {
        introActivity.launchSplashAndFinish();
    }

    public final void launchSplashAndFinish() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
