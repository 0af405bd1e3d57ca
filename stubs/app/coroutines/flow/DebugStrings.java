// Stand-in for the coroutines library's debug string helpers.
package app.coroutines.flow;

public final class DebugStrings {
    private DebugStrings() {
    }

    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
