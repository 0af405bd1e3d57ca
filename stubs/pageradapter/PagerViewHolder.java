// Stand-in for AndroidX viewpager2's FragmentViewHolder: a page's FrameLayout container.
package pageradapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerViewHolder extends RecyclerView.ViewHolder {
    public PagerViewHolder(View container) {
        super(container);
    }
}
