package util;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    /** The n-th element counted from the end: n = 1 is the last one. */
    public static <T> T getFromEnd(int n, List<T> list) {
        return list.get(list.size() - n);
    }
}
