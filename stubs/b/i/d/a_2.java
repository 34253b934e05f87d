/* Stand-in for AndroidX ActivityCompat (not served on Maven Central), under its shrunk name. */
package b.i.d;

import android.app.Activity;

public class a_2 {
    /* Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
