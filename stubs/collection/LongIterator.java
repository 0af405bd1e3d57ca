// Stand-in for AndroidX collection's ArraySet iterator over item ids.
package collection;

import java.util.Iterator;

public final class LongIterator implements Iterator<Long> {
    private final Iterator<Long> ids;

    public LongIterator(LongArrayList set) {
        ids = set.iterator();
    }

    @Override
    public boolean hasNext() {
        return ids.hasNext();
    }

    @Override
    public Long next() {
        return ids.next();
    }
}
