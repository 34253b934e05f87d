/* Stand-in for OpenCV 3's BaseLoaderCallback (org.opencv.android): told the outcome of
 * loading OpenCV (0 success, 2 market error, 255 init failed); on a failure it tells the user and closes the screen. */
package org.opencv.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class BaseLoaderCallback {
    public Context context;

    public BaseLoaderCallback(Context context) {
        this.context = context;
    }

    public void onManagerConnected(int status) {
        if (status == 0) return;
        // Every failure gets this one dialog; OpenCV's words its message by status.
        new AlertDialog.Builder(context).setTitle("OpenCV error")
                .setMessage("OpenCV could not be loaded (status " + status + "); the screen will close.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> ((Activity) context).finish())
                .show();
    }
}
