package app.ads;

import com.google.android.gms.ads.AdListener;
import com.talvaria.scanner.activity.HomeActivity;

import app.util.AppUtils;

public class HomeAdEvents extends AdListener {

    public final HomeActivity activity;

    public HomeAdEvents(HomeActivity that) {
        this.activity = that;
    }
    @Override
    public void onAdClosed() {
        // Each onAdClosed() callback asks the activity to load a new interstitial. K() and L() do nothing.
        HomeActivity.reloadInterstitialAd(this.activity);
    }

    @Override
    public void K() {
    }

    @Override
    public void L() {
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppUtils.logFailure("ads", errorCode );
    }
}
