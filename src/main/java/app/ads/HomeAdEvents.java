package app.ads;

import com.talvaria.scanner.activity.HomeActivity;

import app.util.AppUtils;

public class HomeAdEvents extends d.f.b.a.a.c_2 {

    public final HomeActivity activity;

    public HomeAdEvents(HomeActivity that) {
        this.activity = that;
    }
    @Override
    public void H() {
        // Each H() callback asks the activity to load a new interstitial. K() and L() do nothing.
        HomeActivity.reloadInterstitialAd(this.activity);
    }

    @Override
    public void K() {
    }

    @Override
    public void L() {
    }
    @Override
    public void b(int errorCode) {
        AppUtils.logFailure("ads", errorCode );
    }
}
