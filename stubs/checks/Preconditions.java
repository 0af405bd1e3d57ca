// Stand-in for Hilt's Preconditions.
package checks;

public class Preconditions {
    /**
     * Takes no format arguments, unlike Hilt's.
     */
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
