package app.ads;

import com.talvaria.scanner.activity.ScanDocumentActivity;

import app.util.AppUtils;

public class ScanDocumentFailedAdListener extends d.f.b.a.a.c_2 {
    /**
     * The activity argument is ignored, and failures are only logged with their code.
     */
    public ScanDocumentFailedAdListener(ScanDocumentActivity activity) {
    }


    @Override
    public void b(int errorCode) {
        AppUtils.logFailure("roundads Failed", errorCode);

    }
}
