/* Stand-in for AndroidX AppCompat AlertDialog (not served on Maven Central): the platform AlertDialog, with a builder whose parameters (P) hold its content view. */
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        /* Creates the dialog with the content view held in the parameters. */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            // Only mView is applied here, whereas AppCompat's create() also applies
            // mViewLayoutResId and the view spacing.
            dialog.setView(P.mView);
            return dialog;
        }
    }
}
