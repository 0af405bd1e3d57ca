// Stand-in for AndroidX GridLayoutManager: its items stack vertically, as a grid of one span does;
// the stand-in RecyclerView lays out no wider grid.
package androidx.recyclerview.widget;

import android.content.Context;

public final class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL);
    }
}
