package app.ads;

import com.talvaria.scanner.activity.HomeActivity;

import app.util.AppUtils;

public class HomeFailedAdListener extends d.f.b.a.a.c_2 {
    /**
     * The activity argument is ignored, and failures are only logged with their code.
     */
    public HomeFailedAdListener(HomeActivity homeActivity) {
    }

    @Override
    public void b(int errorCode) {
        AppUtils.logFailure("roundads Failed", errorCode);
    }
}
