// Stand-in for AppCompat's ToolbarActionBar: its toolbar wrapper and window callback.
package actionbar;

import androidx.appcompat.widget.Toolbar;

public class ActionBarHost {
    public DecorToolbar decorToolbar;
    public WindowCallback windowCallback;

    /** Stand-in for AppCompat's ToolbarWidgetWrapper. */
    public static class DecorToolbar {
        public Toolbar toolbar;
    }
}
