/* Stand-in for AndroidX AppCompat AlertDialog under its shrunk name (not served on Maven Central): the same dialog as androidx.appcompat.app.AlertDialog; a_2 is its builder. */
package b.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class k extends AlertDialog {
    public k(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /* Creates the dialog with the content view held in the parameters. */
        public k a() {
            k dialog = new k(context);
            dialog.setView(a.z);
            return dialog;
        }
    }
}
