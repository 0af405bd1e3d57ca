// Stand-in for AndroidX fragment's message building.
package fragment;

public final class Messages {
    private Messages() {
    }

    /** Joins the parts, e.g. ("Fragment ", f, " is gone") into one message. */
    public static String format(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        return message.toString();
    }
}
