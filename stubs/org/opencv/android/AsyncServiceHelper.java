/* Stand-in for OpenCV 3's AsyncServiceHelper (org.opencv.android): loading OpenCV through
 * the OpenCV Manager service. Once bound it loads the library and reports to the callback; no market can install
 * the Manager here. */
package org.opencv.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;


public class AsyncServiceHelper {
    public ServiceConnection mServiceConnection;

    public AsyncServiceHelper(String version, Context context, final BaseLoaderCallback callback) {
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Loads the packed library directly; OpenCV's asks the bound Manager for the
                // library path before loading.
                callback.onManagerConnected(StaticHelper.loadLibrary("opencv_java3") ? 0 : 255);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    /** Would offer to install the OpenCV Manager: reports MARKET_ERROR (2). */
    public static void InstallService(Context context, BaseLoaderCallback callback) {
        callback.onManagerConnected(2);
    }
}
