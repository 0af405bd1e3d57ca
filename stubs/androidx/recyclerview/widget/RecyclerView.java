// Stand-in for AndroidX RecyclerView: a vertical (or horizontal) LinearLayout that creates, binds
// and stacks the adapter's view holders; inside a ViewPager2 it binds only the pages near the
// current one and shows the current page alone.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.TreeMap;

public final class RecyclerView extends LinearLayout {

    /** The page shown when a ViewPager2 owns this list (-1 for a plain list), and how many pages
     * on each side stay bound. */
    public int page = -1;
    public int pageLimit;
    private Adapter adapter;
    // Bound holders by position, in position order, and unbound ones kept for reuse.
    private final TreeMap<Integer, ViewHolder> bound = new TreeMap<>();
    private final ArrayList<ViewHolder> spare = new ArrayList<>();
    private boolean populating, dirty, rebindAll;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A change notice rebinds every position in range at once, whereas the library waits
            // for its next layout pass.
            populate(true);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            for (ViewHolder holder : bound.values()) {
                adapter.onViewRecycled(holder);
            }
            adapter.unregisterAdapterDataObserver(observer);
            adapter.onDetachedFromRecyclerView(this);
        }
        bound.clear();
        spare.clear();
        removeAllViews();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
            populate(true);
        }
    }

    /** Like the library's layout pass, lays out items added without a change notice. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null && page < 0 && adapter.getItemCount() != bound.size()) {
            populate(false);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Moves a pager's list to another page. */
    public void showPage(int page, int limit) {
        this.page = page;
        this.pageLimit = limit;
        populate(false);
    }

    /**
     * Binds the positions in range (all of them, or the pager's window) and drops the rest; holders
     * kept in range are bound again only after a data change.
     */
    private void populate(boolean all) {
        rebindAll |= all;
        if (populating) {
            dirty = true;
            return;
        }
        populating = true;
        try {
            do {
                dirty = false;
                boolean again = rebindAll;
                rebindAll = false;
                populateOnce(again);
            } while (dirty);
        } finally {
            populating = false;
        }
    }

    private void populateOnce(boolean rebind) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        // A plain list binds every position, whereas the library binds only those its layout
        // manager shows on screen.
        int first = 0;
        int last = count - 1;
        if (page >= 0) {
            page = Math.max(0, Math.min(page, count - 1));
            first = Math.max(0, page - pageLimit);
            last = Math.min(count - 1, page + pageLimit);
        }
        for (Integer position : new ArrayList<>(bound.keySet())) {
            if (position < first || position > last) {
                ViewHolder holder = bound.remove(position);
                removeView(holder.itemView);
                adapter.onViewRecycled(holder);
                spare.add(holder);
            }
        }
        int index = 0;
        for (int position = first; position <= last; position++) {
            ViewHolder holder = bound.get(position);
            if (holder == null || rebind) {
                if (holder == null) {
                    holder = spare.isEmpty() ? createHolder() : spare.remove(spare.size() - 1);
                    bound.put(position, holder);
                }
                holder.itemId = adapter.hasStableIds ? adapter.getItemId(position) : NO_ID;
                adapter.onBindViewHolder(holder, position);
            }
            if (page >= 0) {
                holder.itemView.setVisibility(position == page ? VISIBLE : GONE);
            }
            // Added after binding, so the adapter hears of the window attach once it is bound.
            if (holder.itemView.getParent() != this) {
                addView(holder.itemView, index);
            }
            index++;
        }
    }

    private ViewHolder createHolder() {
        // The view type is always 0, since getItemViewType is never asked as the library would ask
        // it.
        final ViewHolder holder = adapter.onCreateViewHolder(this, 0);
        holder.itemView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (bound.containsValue(holder)) {
                    adapter.onViewAttachedToWindow(holder);
                }
            }

            // The adapter's onViewDetachedFromWindow is never called here, whereas the library
            // calls it when a holder's view leaves the window.
            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return holder;
    }

    static final long NO_ID = -1;

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();
        boolean hasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return NO_ID;
        }

        /**
         * This never throws, whereas the library throws IllegalStateException when observers are
         * already registered.
         */
        public void setHasStableIds(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewRecycled(VH holder) {
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        long itemId = NO_ID;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final long getItemId() {
            return itemId;
        }
    }
}
