// Stand-in for Hilt's Preconditions under its short name (an alias of checks.Preconditions).
package T0;

import checks.Preconditions;

public final class C_2 extends Preconditions {
    /** checkState */
    public static void a(boolean expression, String message) {
        checkState(expression, message);
    }
}
