/* Stand-in for AndroidX ActivityCompat (not served on Maven Central). */
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /* Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This skips AndroidX's API-level and null-entry checks.
        activity.requestPermissions(permissions, requestCode);
    }
}
