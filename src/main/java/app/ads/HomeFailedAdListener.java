/*
 * Logs native ad load failures with the tag "roundads Failed" and the error code; the activity
 * argument is ignored.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.talvaria.scanner.activity.HomeActivity;

import app.util.AppUtils;

public class HomeFailedAdListener extends AdListener {
    public HomeFailedAdListener(HomeActivity homeActivity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppUtils.logFailure("roundads Failed", errorCode);
    }
}
