package app.ads;

import com.talvaria.scanner.activity.Id_CardActivity;

import app.util.AppUtils;

public class IdCardFailedAdListener extends d.f.b.a.a.c_2 {
    /**
     * The activity argument is ignored, and failures are only logged with their code.
     */
    public IdCardFailedAdListener(Id_CardActivity activity) {
    }


    @Override
    public void b(int errorCode) {
        AppUtils.logFailure("roundads Failed", errorCode);

    }
}
