// Stand-in for MenuBuilder.Callback's mode change.
package menu;

public interface MenuModeCallback {
    void onModeChange(MenuContainer menu);
}
