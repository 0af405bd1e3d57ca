// Stand-in for AndroidX GridLayoutManager: its items stack vertically like a one-span grid, the
// library's span count when none is given.
package androidx.recyclerview.widget;

public final class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        super(VERTICAL);
    }
}
