package tags;

/**
 * Tags of the main screen's fragments: the genre page shown for genre index idx is tagged with
 * tagFor(idx), so the search and the navigation find it again.
 */
public final class FragmentTags {
    private FragmentTags() {
    }

    public static String tagFor(int idx) {
        return "genre_page_" + idx;
    }
}
