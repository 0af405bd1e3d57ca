// Stand-in for AndroidX's SafeIterableMap: insertion order, and removals that iterators in use survive.
package collection;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class LinkedIterableMap {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    /** The iterators in use; weak, so a dropped iterator needs no unregistering. */
    public final WeakHashMap<MapIterator, Boolean> iterators = new WeakHashMap<>();

    public Object put(Object key, Object value) {
        return entries.put(key, value);
    }

    public Object remove(Object key) {
        return entries.remove(key);
    }
}
