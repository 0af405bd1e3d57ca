// Stand-in for the string helpers of a bundled library.
package strings;

public final class Strings {
    private Strings() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
