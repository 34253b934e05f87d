/*
 * Logs one info line tagged ExitHelper per call to prepareExit; nothing else is done or stored.
 */
package com.talvaria.scanner.activity;

import android.util.Log;

public class ExitHelper {

    /**
     * Called as the main menu closes, before the thank-you screen opens.
     */
    public static void prepareExit() {
        Log.i("ExitHelper", "leaving the main menu");
    }
}
