/* Stand-in for AndroidX AppCompat AlertController (not served on Maven Central): only its parameter holder b_2, which the shrunk dialog builder b.b.k.k.a_2 fills. */
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    /* The dialog parameters: z the content view, y a content layout id, E whether view spacing was given. */
    public static class b_2 {
        public View z;
        public int y;
        public boolean E;
    }
}
