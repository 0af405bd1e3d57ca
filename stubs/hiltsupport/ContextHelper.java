// Stand-in for Hilt's FragmentGetContextFix and DefaultViewModelFactories under the name hiltsupport.ContextHelper (an alias of support.ContextHelper).
package hiltsupport;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import fragment.Fragment;

public final class ContextHelper extends support.ContextHelper {
    /** isContextFixDisabled */
    public static boolean isGetContextDisabled(Context context) {
        return isContextFixDisabled(context);
    }

    /** viewModelFactory */
    public static ViewModelProvider.Factory wrapViewModelStore(Fragment fragment, ViewModelProvider.Factory delegate) {
        return (ViewModelProvider.Factory) viewModelFactory(fragment, delegate);
    }
}
