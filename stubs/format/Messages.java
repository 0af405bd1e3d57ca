// Stand-in for a library's message formatting helper.
package format;

public final class Messages {
    private Messages() {
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }
}
