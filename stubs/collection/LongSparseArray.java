// Stand-in for AndroidX collection's LongSparseArray: the framework's, which has the same calls.
package collection;

public class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
