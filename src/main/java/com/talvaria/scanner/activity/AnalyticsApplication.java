/*
 * Creates the Google Analytics instance when the app starts and builds one shared Tracker from the
 * global_tracker config on first request.
 */
package com.talvaria.scanner.activity;

import android.app.Application;

import com.talvaria.scanner.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {

   public static GoogleAnalytics analytics;
   public static Tracker tracker;


   /**
    * Synchronized so concurrent first calls create one tracker; it needs onCreate to have set
    * analytics first.
    */
   public synchronized Tracker getTracker() {
      if (tracker == null) {
         tracker = analytics.newTracker(R.xml.global_tracker);
      }
      return tracker;
   }

   public void onCreate() {
      super.onCreate();
      analytics = GoogleAnalytics.getInstance(this);


   }
}
