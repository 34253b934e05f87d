/* Stand-in for OpenCV 3's AsyncServiceHelper (org.opencv.android, shrunk to e.b.a.a_2): loading OpenCV through
 * the OpenCV Manager service. Once bound it loads the library and reports to the callback; no market can install
 * the Manager here. */
package e.b.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.opencv.android.StaticHelper;

public class a_2 {
    public ServiceConnection e_4;

    public a_2(String version, Context context, final b_2 callback) {
        e_4 = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                callback.a(StaticHelper.a("opencv_java3") ? 0 : 255);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    /** Would offer to install the OpenCV Manager: reports MARKET_ERROR (2). */
    public static void a(Context context, b_2 callback) {
        callback.a(2);
    }
}
