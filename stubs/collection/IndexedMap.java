// Stand-in for AndroidX collection's SimpleArrayMap; insertion order kept as in the array map.
package collection;

import java.util.LinkedHashMap;

public class IndexedMap<K, V> extends LinkedHashMap<K, V> {
}
