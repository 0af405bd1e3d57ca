// Stand-in for MenuBuilder.Callback's item selection.
package widget;

import android.view.MenuItem;

import menu.MenuContainer;

public interface MenuSelectionCallback {
    boolean onItemSelected(MenuContainer menu, MenuItem item);
}
