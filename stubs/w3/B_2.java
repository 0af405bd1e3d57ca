// Stand-in for Play services' Preconditions.
package w3;

public final class B_2 {
    /** checkNotNull */
    public static Object j(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
