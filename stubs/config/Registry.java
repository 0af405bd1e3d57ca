// Stand-in for Guava's collection defaults that Hilt's factory code reads, under the splash's name.
package config;

import collect.Defaults;

public final class Registry {
    /** The size an empty immutable collection reports. */
    public static final int FLAGS = Defaults.size;

    private Registry() {
    }
}
