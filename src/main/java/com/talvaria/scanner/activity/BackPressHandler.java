/*
 * Logs one info line tagged BackPressHandler per call to handle, and keeps no state.
 */
package com.talvaria.scanner.activity;

import android.util.Log;

public class BackPressHandler {

    /**
     * Called when back leaves a screen without a result.
     */
    public static void handle() {
        Log.i("BackPressHandler", "back pressed");
    }
}
