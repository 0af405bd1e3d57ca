// Stand-in for Guava's collection defaults that Hilt's factory code reads.
package collect;

public final class Defaults {
    /** The size an empty immutable collection reports. */
    public static final int size = 0;

    private Defaults() {
    }
}
