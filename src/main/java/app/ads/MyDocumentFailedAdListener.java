package app.ads;

import com.talvaria.scanner.activity.MyDocumentActivity;

import app.util.AppUtils;

public class MyDocumentFailedAdListener extends d.f.b.a.a.c_2 {
    /**
     * The activity argument is ignored, and failures are only logged with their code.
     */
    public MyDocumentFailedAdListener(MyDocumentActivity activity) {
    }
    @Override
    public void b(int errorCode) {
        AppUtils.logFailure("roundads Failed", errorCode);

    }
}
