/*
 * Writes one error-level log line for a failed request, under the caller's tag.
 */
package app.util;

import android.util.Log;

public class AppUtils {

    /**
     * Logs a failed request under the given tag with its error code.
     */
    public static void logFailure(String tag, int code) {
        Log.e(tag, "failed with error code " + code);
    }
}
