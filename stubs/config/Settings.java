// Stand-in for Guava's empty ImmutableSet as Hilt passes it, under the splash's name: the keys of
// the @HiltViewModel view models (this app has none).
package config;

import collect.Scope;

public final class Settings {
    public static final Settings instance = new Settings();

    public final Scope keys = Scope.EMPTY;

    private Settings() {
    }
}
