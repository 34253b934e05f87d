/*
 * Logs native ad load failures with the tag "roundads Failed" and the error code; the activity
 * argument is never stored.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.talvaria.scanner.activity.MyDocumentActivity;

import app.util.AppUtils;

public class MyDocumentFailedAdListener extends AdListener {
    public MyDocumentFailedAdListener(MyDocumentActivity activity) {
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppUtils.logFailure("roundads Failed", errorCode);

    }
}
