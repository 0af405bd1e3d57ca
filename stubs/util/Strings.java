// Stand-in for Kotlin's Intrinsics.stringPlus.
package util;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
