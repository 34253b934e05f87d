/* Stand-in for AndroidX AppCompatActivity (not served on Maven Central), under its shrunk name: the base of every screen, a plain android.app.Activity. */
package b.b.k;

import android.app.Activity;

public class l extends Activity {
}
