package app.ads;

import com.talvaria.scanner.activity.ImageDetailsActivity;

import app.util.AppUtils;

public class ImageDetailsFailedAdListener extends d.f.b.a.a.c_2 {
    /**
     * The activity argument is ignored, and failures are only logged with their code.
     */
    public ImageDetailsFailedAdListener(ImageDetailsActivity activity) {
    }


    @Override
    public void b(int errorCode) {
        AppUtils.logFailure("roundads Failed", errorCode);

    }
}
