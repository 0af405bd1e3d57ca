// Stand-in for AndroidX fragment's Fragment under the name fragments.FragmentBase (an alias of fragment.Fragment).
package fragments;

public class FragmentBase extends fragment.Fragment {
}
