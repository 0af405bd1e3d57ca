// Stand-in for AndroidX's SavedStateRegistry: its providers by key and the state restored for them.
package savedstate;

import android.os.Bundle;

import collection.LinkedIterableMap;

public final class StateRegistry {
    /** Key to StateProvider. */
    public final LinkedIterableMap components = new LinkedIterableMap();
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
}
