// Stand-in for AndroidX collection's ArrayMap under its own name, which Play services' lifecycle
// fragment keeps its callbacks in (collection.HashArrayMap is the app's name for it).
package androidx.collection;

import collection.IndexedMap;

public class ArrayMap<K, V> extends IndexedMap<K, V> {
}
