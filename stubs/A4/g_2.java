// Stand-in for Material's TabLayout.Tab under its short name: text (a) and description (b) over a
// TabLayout.Tab, whose label the view f updates.
package A4;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class g_2 {
    public CharSequence a;
    public CharSequence b;
    public final TabView f;

    public g_2(TabLayout.Tab tab) {
        this.f = new TabView(this, tab.view);
    }

    /** TabLayout.TabView: the tab's label. */
    public static final class TabView {
        private final g_2 tab;
        private final TextView label;

        TabView(g_2 tab, TextView label) {
            this.tab = tab;
            this.label = label;
        }

        public void setContentDescription(CharSequence description) {
            label.setContentDescription(description);
        }

        /** update: shows the text, and the description when there is one. */
        public void d() {
            label.setText(tab.a);
            if (!TextUtils.isEmpty(tab.b)) {
                label.setContentDescription(tab.b);
            }
        }
    }
}
