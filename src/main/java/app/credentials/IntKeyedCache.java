/*
 * An OptionsBuilder subclass that only passes its kind to the superclass.
 */
package app.credentials;

import app.analytics.OptionsBuilder;

public final class IntKeyedCache extends OptionsBuilder {
    public IntKeyedCache(int kind) {
        super(kind);
    }
}
