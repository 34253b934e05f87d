package com.talvaria.scanner.activity;

import android.util.Log;

public class Tracking {

    /**
     * Records that the user left the home screen for the exit screen.
     */
    public static void sendExitEvent() {
        Log.i("Tracking", "exit");
    }
}
