/*
 * Logs native ad load failures with the tag "roundads Failed" and the error code; the activity
 * argument is ignored.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.talvaria.scanner.activity.Id_CardActivity;

import app.util.AppUtils;

public class IdCardFailedAdListener extends AdListener {
    public IdCardFailedAdListener(Id_CardActivity activity) {
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppUtils.logFailure("roundads Failed", errorCode);

    }
}
