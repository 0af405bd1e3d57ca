// Stand-in for AndroidX fragment's Fragment under the name core.HiltBaseFragment (an alias of fragment.Fragment).
package core;

import fragments.FragmentBase;

public class HiltBaseFragment extends FragmentBase {
}
