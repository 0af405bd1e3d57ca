// Stand-in for AndroidX fragment's Fragment.SavedState.
package fragment;

import android.os.Bundle;

public final class SavedState {
    public final Bundle mState;

    public SavedState(Bundle state) {
        mState = state;
    }
}
