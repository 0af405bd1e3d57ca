// Stand-in for AndroidX ViewPager2: a FrameLayout around a RecyclerView that shows the adapter's
// current page, keeps the pages within the offscreen limit bound, and reports page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import viewpager.OnPageChangeCallback;

public final class ViewPager2 extends FrameLayout {

    /** The callbacks told of page changes; callers add to target directly. */
    public final CallbackList mExternalPageChangeCallbacks = new CallbackList();
    private final RecyclerView recyclerView;
    // -1 is the library's default: no extra pages kept beside the shown one.
    private int offscreenPageLimit = -1;
    // The library reports the first page as selected on its first layout.
    private boolean firstSelectPending = true;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.page = 0;
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        firstSelectPending = true;
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public int getCurrentItem() {
        return recyclerView.page;
    }

    public void setCurrentItem(int item) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == recyclerView.page) {
            return;
        }
        recyclerView.showPage(item, Math.max(offscreenPageLimit, 0));
        firstSelectPending = false;
        dispatchSelected(item);
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != -1) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        offscreenPageLimit = limit;
        recyclerView.showPage(recyclerView.page, Math.max(limit, 0));
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mExternalPageChangeCallbacks.target.add(callback);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RecyclerView.Adapter adapter = getAdapter();
        if (firstSelectPending && adapter != null && adapter.getItemCount() > 0) {
            firstSelectPending = false;
            dispatchSelected(recyclerView.page);
        }
    }

    private void dispatchSelected(int item) {
        // A copy, so a callback may add or remove callbacks while being told.
        for (OnPageChangeCallback callback : new ArrayList<>(mExternalPageChangeCallbacks.target)) {
            callback.onPageSelected(item);
        }
        for (OnPageChangeCallback callback : new ArrayList<>(mExternalPageChangeCallbacks.target)) {
            callback.onPageScrolled(item, 0f, 0);
        }
    }

    public static final class CallbackList {
        public final ArrayList<OnPageChangeCallback> target = new ArrayList<>(3);
    }
}
