/* Stand-in for a Google Analytics Tracker (not served): sends nothing. */
package com.google.android.gms.analytics;

/**
 * No methods here; the library's Tracker sets fields and sends hits.
 */
public class Tracker {
}
