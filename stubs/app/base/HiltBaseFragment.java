// Stand-in for the Hilt fragment base under the name app.base.HiltBaseFragment (an alias of fragment.Fragment).
package app.base;

import android.content.Context;

import fragment.HostActivity;

public class HiltBaseFragment extends core.HiltBaseFragment {
    /** The host screen, whose appBar binding holds its search view. */
    public HostActivity hostBinding;

    @Override
    public void onAttach(Context context) {
        hostBinding = (HostActivity) context;
        super.onAttach(context);
    }
}
