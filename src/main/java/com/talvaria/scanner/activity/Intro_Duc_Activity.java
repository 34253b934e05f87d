/*
 * Runs a how-to-use slideshow in a ViewPager backed by IntroPagerAdapter, with one dot indicator
 * per entry in the adapter's pageImages. Next moves on one page and wraps from the last page to
 * the first, and Skip closes the screen. The page-change listener lights only the dot for the
 * selected page.
 */
package com.talvaria.scanner.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talvaria.scanner.R;
import com.facebook.ads.AudienceNetworkAds;

import app.documents.IntroPagerAdapter;

public class Intro_Duc_Activity extends AppCompatActivity {
    public TextView skipButton;
    public TextView nextButton;
    public ViewPager viewPager;
    public IntroPagerAdapter pagerAdapter;
    public LinearLayout dotsLayout;
    public ImageView[] dots;
    /**
     * Holds the page count while the dots are built, and afterwards the page index that Next
     * scrolls to.
     */
    public int currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro__duc_);
        AudienceNetworkAds.initialize(this);
        skipButton = findViewById(R.id.skip_btn);
        nextButton = findViewById(R.id.next_btn);
        dotsLayout = findViewById(R.id.SliderDots);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new IntroPagerAdapter(Intro_Duc_Activity.this);
        viewPager.setAdapter(pagerAdapter);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        // This handler reads dots, which is filled further down in onCreate. A click can only
        // arrive after onCreate returns, so dots is set by then. With 3 pages, item 2 wraps to 0
        // and item 1 goes to 2.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps on from the page shown (swiped to or not); the last page wraps to the first.
                currentPage = viewPager.getCurrentItem() == dots.length - 1 ? 0 : viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(currentPage, true);
            }
        });

        currentPage = pagerAdapter.pageImages.length;

        dots = new ImageView[currentPage];

        for (int i = 0; i < currentPage; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Margins here are raw pixels, not dp.
            layoutParams.setMargins(8, 0, 8, 0);

            dotsLayout.addView(dots[i], layoutParams);

        }

        // The pager opens on page 0, so the first dot starts active; pageImages must hold at least
        // one image, or this index throws.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int j = 0; j < dots.length; j++) {
                    dots[j].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }
                // position indexes dots directly, so the adapter's page count must not exceed the
                // length of pageImages.
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
