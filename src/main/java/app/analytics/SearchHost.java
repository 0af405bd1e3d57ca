package app.analytics;

/**
 * The screen whose search box a tag-1 TaggedDelegate listens to: MainActivity.
 */
public interface SearchHost {
    /** Keeps the keyword where the game list reads it (AppInitializer.instance.searchKeyword). */
    void setSearchKeyword(String keyword);

    /** Reloads the current game list page with the kept keyword. */
    void searchKeyword();
}
