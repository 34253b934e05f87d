/* Stand-in for AndroidX RecyclerView (not served on Maven Central): a list view that creates a holder per row,
 * binds it and shows its item view, in a scrolling row or column set by its LinearLayoutManager; it shows the rows
 * again when its adapter says the data changed. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends FrameLayout {
    private LinearLayoutManager layoutManager;
    private LinearLayout rows;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        removeAllViews();
        boolean horizontal = manager.orientation == LinearLayout.HORIZONTAL;
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(manager.orientation);
        scroller.addView(rows);
        addView(scroller);
        showRows();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.views.remove(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        showRows();
    }

    void showRows() {
        if (rows == null) {
            return;
        }
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        // Each pass makes and binds a new holder for every item, whereas AndroidX makes only the
        // rows on screen and reuses holders.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView, layoutManager.reverse ? 0 : rows.getChildCount());
        }
    }

    /* The adapter's observers: notifyChanged() tells every list showing the adapter that its data changed. */
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        /**
         * Rows are rebuilt at once here, whereas AndroidX only requests a layout and rebinds on
         * its next pass.
         */
        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.showRows();
            }
        }
    }

    /* The adapter: the row count, a holder created and bound per row, the rows shown again when told. */
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    /* A row's holder: keeps the row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        /**
         * A null itemView is kept here, whereas AndroidX throws IllegalArgumentException.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
