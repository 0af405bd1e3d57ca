// Stand-in for AndroidX fragment's FragmentStateManager: the manager's entry for one active fragment.
package fragment;

import android.os.Bundle;

public final class FragmentStateManager {
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) {
        mFragment = fragment;
    }

    /** The fragment's saved instance state, or null when it saves nothing. */
    public Bundle saveBasicState() {
        Bundle state = new Bundle();
        mFragment.onSaveInstanceState(state);
        return state.isEmpty() ? null : state;
    }
}
