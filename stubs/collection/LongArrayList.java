// Stand-in for AndroidX collection's ArraySet<Long>: item ids to remove, each once, in the order added.
package collection;

import java.util.LinkedHashSet;

public final class LongArrayList extends LinkedHashSet<Long> {
    public LongArrayList(int capacity) {
        super(capacity);
    }
}
