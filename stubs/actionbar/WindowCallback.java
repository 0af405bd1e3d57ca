// Stand-in for the window callback AppCompat's toolbar action bar reports menu events to.
package actionbar;

import android.view.View;

import menu.MenuContainer;

public interface WindowCallback {
    boolean onPreparePanel(int featureId, View view, MenuContainer menu);

    boolean onMenuOpened(int featureId, MenuContainer menu);

    void onPanelClosed(int featureId, MenuContainer menu);
}
