/* Stand-in for AndroidX AppCompatActivity (not served on Maven Central): the base of every screen, a plain android.app.Activity. */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * There is no AppCompat delegate or action bar here.
 */
public class AppCompatActivity extends Activity {
}
