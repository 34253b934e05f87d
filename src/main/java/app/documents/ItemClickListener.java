/*
 * Records the clicked row as selected, notifies observers so every row rebinds and the checkbox
 * moves, then reports the position to the adapter's listener.
 */
package app.documents;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final int position;

    public ItemClickListener(FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view){
        adapter.selectedPosition = position;
        adapter.mObservable.notifyChanged();
        adapter.listener.onItemSelected(position);
    }
}
