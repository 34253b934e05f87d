/* Stand-in for Google Analytics under the shrunk name d.f.b.a.b.c_2 (not served): gives trackers that send nothing off the machine. */
package d.f.b.a.b;

import android.content.Context;

public class c_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }

    public g a(int configXml) {
        return new g();
    }
}
