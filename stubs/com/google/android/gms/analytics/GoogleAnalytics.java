/* Stand-in for Google Analytics (not served): gives trackers that send nothing off the machine. */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    public static GoogleAnalytics getInstance(Context context) {
        // A new object on each call; the library's getInstance returns one shared instance.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(int configXml) {
        return new Tracker();
    }
}
