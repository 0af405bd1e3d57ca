package util;

import java.util.List;

/**
 * Lists under the name TaggedDelegate calls it by.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The n-th element counted from the end: n = 1 is the last one. */
    public static <T> T fromEnd(int n, List<T> list) {
        return Lists.getFromEnd(n, list);
    }
}
