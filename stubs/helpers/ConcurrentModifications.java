// Stand-in for the library helper that reports a transaction callback the pager adapter cannot run.
package helpers;

import java.util.Iterator;

public final class ConcurrentModifications {
    private ConcurrentModifications() {
    }

    /** The exception for the first callback left in the iterator. */
    public static RuntimeException create(Iterator it) {
        return new UnsupportedOperationException("Fragment transaction callbacks are not supported: " + it.next());
    }
}
