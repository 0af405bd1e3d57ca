// Stand-in for Guava's ImmutableSet as Hilt passes it: the class names of the @HiltViewModel
// view models (this app has none).
package collect;

import java.util.Collections;
import java.util.Set;

public final class Scope {
    public static final Scope EMPTY = new Scope(Collections.emptySet());

    public final Set<String> keys;

    public Scope(Set<String> keys) {
        this.keys = keys;
    }
}
