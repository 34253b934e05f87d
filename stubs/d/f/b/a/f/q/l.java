/* Stand-in for Google Play services' checks and logging under the shrunk name d.f.b.a.f.q.l (not served). */
package d.f.b.a.f.q;

import android.util.Log;

public class l {
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void b(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void c(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
