package app.analytics;

/**
 * Base of the options builders that are picked by kind.
 */
public class OptionsBuilder {
    public final int kind;

    public OptionsBuilder(int kind) {
        this.kind = kind;
    }
}
