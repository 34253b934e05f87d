package app.documents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.pager.ViewPagerAdapter;
import com.talvaria.scanner.R;

public class IntroPagerAdapter extends ViewPagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Six intro page images, in display order.
     */
    public Integer[] pageImages = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six};

    public IntroPagerAdapter(Context context) {
        this.context = context;
    }

    // whether the page view belongs to the given page object
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its page view, so a page matches only its own view.
        return view == object;
    }

    @Override
    public int getCount() {
        return pageImages.length;
    }

    // one ImageView per page image, added to the pager
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(pageImages[position]);
        container.addView(imageView);
        return imageView;
    }

    // removes a page view from the pager
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
