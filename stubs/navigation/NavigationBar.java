// Stand-in for Material's NavigationBarView (renamed package): a framework menu, filled from the
// layout's app:menu, shown as a row of clickable item labels; selecting an item asks the listener
// first and marks it only when the listener accepts.
package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public abstract class NavigationBar extends LinearLayout {

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnItemSelectedListener listener;
    private int selectedItemId;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // PopupMenu is the framework's public way to get an empty menu to inflate into.
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int menuRes = attrs.getAttributeResourceValue(i, 0);
            if ("menu".equals(attrs.getAttributeName(i)) && menuRes != 0) {
                new MenuInflater(context).inflate(menuRes, menu);
            }
        }
        showItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null && (listener == null || listener.onNavigationItemSelected(item))) {
            selectedItemId = itemId;
        }
        showItems();
    }

    /** Rebuilds the row from the menu, so items removed from it disappear. */
    private void showItems() {
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView label = new TextView(getContext());
            label.setText(item.getTitle());
            label.setGravity(Gravity.CENTER);
            label.setId(item.getItemId());
            label.setSelected(item.getItemId() == selectedItemId);
            label.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
