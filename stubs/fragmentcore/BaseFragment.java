// Stand-in for AndroidX fragment's Fragment under the name fragmentcore.BaseFragment (an alias of fragment.Fragment).
package fragmentcore;

import android.app.Activity;
import android.content.Context;

import core.HiltBaseFragment;

/** The attach hooks go on to onAttachHost and onAttachActivity, this class's spellings. */
public class BaseFragment extends HiltBaseFragment {
    @Override
    public void onAttach(Context context) {
        onAttachHost(mHost);
    }

    /** onAttach(Context) */
    public void onAttachHost(FragmentHost host) {
        super.onAttach((Context) host.activity);
    }

    @Override
    public void onAttach(Activity activity) {
        onAttachActivity(activity);
    }

    /** onAttach(Activity) */
    public void onAttachActivity(Activity activity) {
        super.onAttach(activity);
    }
}
