// Stand-in for AndroidX fragment's Fragment under the name base.BaseFragment (an alias of fragment.Fragment).
package base;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.host.HostActivity;

import com.elberio.retroxel.gamelist.MainActivity;

import core.HiltBaseFragment;

/** onAttach(HostActivity) is this class's spelling of the attach hook. */
public class BaseFragment extends HiltBaseFragment {
    /** The host screen, whose activityBinding holds its search view. */
    public HostActivity hostActivity;
    /** mCalled, as the app's fragments spell it here. */
    public boolean called;
    /** The main screen, when that is the host: the genre pages reach its search box through it. */
    public MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        hostActivity = (HostActivity) context;
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
        onAttach((fragment.HostActivity) context);
    }

    public void onAttach(fragment.HostActivity host) {
        super.onAttach((Context) host);
    }

    @Override
    public HostActivity requireActivity() {
        return (HostActivity) super.requireActivity();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return (ViewModelProvider.Factory) super.getDefaultViewModelProviderFactory();
    }
}
