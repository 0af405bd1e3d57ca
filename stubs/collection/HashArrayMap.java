// Stand-in for AndroidX collection's ArrayMap, the SimpleArrayMap that is also a java.util.Map.
package collection;

public final class HashArrayMap<K, V> extends IndexedMap<K, V> {
}
