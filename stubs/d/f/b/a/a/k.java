/* Stand-in for Google Mobile Ads' InterstitialAd under its shrunk name d.f.b.a.a.k (not served): a load is answered with no fill (on the main thread, to the listener set by then); it never loads, and asked to show it reports at once that it closed. */
package d.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.a.j.a.rn2;

public class k {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Ad a = new Ad();
    public String unitId;
    public c_2 listener;

    public k(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public class Ad {
        public void a(rn2 request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.b(ERROR_CODE_NO_FILL);
                }
            });
        }

        public boolean b() {
            return false;
        }

        public void c() {
            if (listener != null) {
                listener.H();
            }
        }
    }
}
