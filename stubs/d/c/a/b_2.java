/* Stand-in for Glide's entry point under its shrunk name: gives the request manager d.c.a.k. */
package d.c.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    public static k a(Activity activity) {
        return new k(activity);
    }

    public static k b(Context context) {
        return new k(context);
    }
}
