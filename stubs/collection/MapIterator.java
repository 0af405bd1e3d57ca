// Stand-in for AndroidX's SafeIterableMap iterator: walks the entries as they were, skipping those removed since.
package collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapIterator implements Iterator<Map.Entry<Object, Object>> {
    public final LinkedIterableMap map;
    private final ArrayList<Map.Entry<Object, Object>> pending;
    private int next;

    public MapIterator(LinkedIterableMap map) {
        this.map = map;
        this.pending = new ArrayList<>(map.entries.entrySet());
    }

    @Override
    public boolean hasNext() {
        // Checks removal by key lookup on each call; SafeIterableMap instead notifies its
        // iterators.
        while (next < pending.size() && !map.entries.containsKey(pending.get(next).getKey())) {
            next++;
        }
        return next < pending.size();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return pending.get(next++);
    }
}
