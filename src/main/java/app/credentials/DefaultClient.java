/*
 * Supplies a shared default AuthOptions, built once in the static initialiser from an
 * IntKeyedCache of kind 15 used as its OptionsBuilder.
 */
package app.credentials;

import app.analytics.OptionsBuilder;

import auth.AuthOptions;

public final class DefaultClient extends AuthOptions {
    public static final DefaultClient defaultInstance;

    static {
        IntKeyedCache cache = new IntKeyedCache(15);
        DefaultClient defaultClient = new DefaultClient(((OptionsBuilder) cache));
        defaultInstance = defaultClient;
    }

    public DefaultClient(OptionsBuilder builder) {
        super(builder);
    }
}
