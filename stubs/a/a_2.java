// Stand-in for Hilt's FragmentGetContextFix and DefaultViewModelFactories under its short name (an alias of support.ContextHelper).
package a;

import android.content.Context;

import androidx.lifecycle.U_2;

import fragment.Fragment;

import support.ContextHelper;

public final class a_2 extends ContextHelper {
    /** isContextFixDisabled */
    public static boolean k(Context context) {
        return isContextFixDisabled(context);
    }

    /** viewModelFactory */
    public static U_2 j(Fragment fragment, U_2 delegate) {
        return viewModelFactory(fragment, delegate);
    }
}
