/* Stand-in for AndroidX ContextCompat (not served on Maven Central), under its shrunk name. */
package b.i.e;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class a_2 {
    /* The drawable of the given resource id. */
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }

    /* PackageManager.PERMISSION_GRANTED (0) if this process holds the permission, else PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
