// Stand-in for the Hilt fragment base under the name base.HiltBaseFragment (an alias of fragment.Fragment, short spellings).
package base;

import j0.r_2;
import j0.u_2;

public class HiltBaseFragment extends r_2 {
    /** The host screen, whose viewBinding holds its search view. */
    public u_2 mainScreen;

    @Override
    public void G(u_2 context) {
        mainScreen = context;
        super.G(context);
    }
}
