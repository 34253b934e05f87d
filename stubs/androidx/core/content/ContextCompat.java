/* Stand-in for AndroidX ContextCompat (not served on Maven Central). */
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class ContextCompat {
    /* The drawable of the given resource id. */
    public static Drawable getDrawable(Context context, int id) {
        // This needs API 21, while AndroidX falls back to Resources on older levels.
        return context.getDrawable(id);
    }

    /* PackageManager.PERMISSION_GRANTED (0) if this process holds the permission, else PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
