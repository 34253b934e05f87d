/*
 * Click listener that ignores clicks; the adapter argument is not stored.
 */
package app.documents;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(FileListAdapter owner) {
    }

    @Override
    public void onClick(View view) {
        // No op
    }
}
