// Stand-in for AndroidX fragment's FragmentManagerViewModel.
package state;

import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
    /** True when the fragment state is saved with the host's saved state. */
    public final boolean stateAutomaticallySaved;

    public StateViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
