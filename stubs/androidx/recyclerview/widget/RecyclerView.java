/* Stand-in for AndroidX RecyclerView (not served on Maven Central): a list view that creates a holder per row,
 * binds it and shows its item view, in a scrolling row or column set by its LinearLayoutManager; it shows the rows
 * again when its adapter says the data changed. Its adapter stands under two names: f/c0 (shrunk) and
 * Adapter/ViewHolder. */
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
    private f adapter;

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

    public void setAdapter(f newAdapter) {
        if (adapter != null) {
            adapter.a.views.remove(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.a.views.add(this);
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
        for (int i = 0; i < adapter.a(); i++) {
            c0 holder = adapter.b(rows, adapter.viewType(i));
            adapter.b(holder, i);
            rows.addView(holder.itemView, layoutManager.reverse ? 0 : rows.getChildCount());
        }
    }

    /* The adapter's observers: b() tells every list showing the adapter that its data changed. */
    public static class Observers {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.showRows();
            }
        }
    }

    /* Adapter (shrunk): a() the row count, b(ViewGroup,int) creates a holder, b(c0,int) binds it. */
    public abstract static class f {
        public final Observers a = new Observers();

        public abstract int a();

        public abstract c0 b(ViewGroup parent, int viewType);

        public abstract void b(c0 holder, int position);

        int viewType(int position) {
            return 0;
        }
    }

    /* A row's holder (shrunk name): keeps the row's view. */
    public abstract static class c0 {
        public final View itemView;

        public c0(View itemView) {
            this.itemView = itemView;
        }
    }

    /* The adapter under its full names, the same as f. */
    public abstract static class Adapter extends f {
        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void notifyDataSetChanged() {
            a.b();
        }

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public c0 b(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void b(c0 holder, int position) {
            onBindViewHolder((ViewHolder) holder, position);
        }

        @Override
        int viewType(int position) {
            return getItemViewType(position);
        }
    }

    /* The row holder under its full name. */
    public abstract static class ViewHolder extends c0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
