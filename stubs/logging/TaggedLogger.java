// Stand-in for Play services' logger: a log tag and an optional prefix for each message.
package logging;

public final class TaggedLogger {
    public final String tag;
    public final String prefix;

    public TaggedLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
