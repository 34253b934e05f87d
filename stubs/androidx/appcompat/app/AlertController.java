/* Stand-in for AndroidX AppCompat AlertController (not served on Maven Central): only its parameter holder AlertParams, which the dialog builder fills. */
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    /* The dialog parameters: the content view, a content layout id, whether view spacing was given. */
    public static class AlertParams {
        public View mView;
        public int mViewLayoutResId;
        public boolean mViewSpacingSpecified;
    }
}
