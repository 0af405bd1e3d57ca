package shop;

import java.util.Set;

/**
 * The shop tab of the main screen: whether it shows, the version of the shop data on the server,
 * the sales platforms it lists and its title.
 */
public final class ShopTab {
    public final boolean enabled;
    public final int version;
    public final Set<String> platforms;
    public final String title;

    public ShopTab(boolean enabled, int version, Set<String> platforms, String title) {
        this.enabled = enabled;
        this.version = version;
        this.platforms = platforms;
        this.title = title;
    }

    @Override
    public String toString() {
        return "ShopTab(enabled=" + enabled + ", version=" + version + ", platforms=" + platforms + ", title=" + title + ")";
    }
}
