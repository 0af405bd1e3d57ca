// Stand-in for the coroutines library's heap node: ordered, with the heap it is in and its index there.
package A7;

public abstract class V_2 implements Comparable<V_2> {
    public int c;

    public abstract W_2 b();

    public abstract void e(W_2 heap);
}
