package com.talvaria.scanner.activity;

import android.app.Application;

import com.talvaria.scanner.R;

import d.f.b.a.b.c_2;
import d.f.b.a.b.g;

public class AnalyticsApplication extends Application {

   public static c_2 analytics;
   public static g tracker;


   /**
    * Creates the tracker lazily. The method is synchronized so that concurrent callers create only
    * one tracker. analytics must already have been set in onCreate.
    */
   public synchronized g getTracker() {
      if (tracker == null) {
         tracker = analytics.a(R.xml.global_tracker);
      }
      return tracker;
   }

   public void onCreate() {
      super.onCreate();
      analytics = c_2.a(this);


   }
}
