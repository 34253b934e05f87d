/* Stand-in for the banner ad manager under its shrunk name d.i.a.k (not served): a banner gets no fill. */
package d.i.a;

import android.app.Activity;
import android.view.ViewGroup;

public class k {
    public static final String F = "banner_primary";
    public static final String K = "banner_secondary";

    public static k b(Activity activity) {
        return new k();
    }

    public void a(ViewGroup container, String primaryId, String secondaryId) {
    }
}
