// Stand-in for Hilt's FragmentGetContextFix and DefaultViewModelFactories.
package support;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;

import fragment.Fragment;

import generated.GeneratedComponent;
import generated.GeneratedComponentManager;

import java.util.Set;

public class ContextHelper {
    /** Reads the app's @DisableFragmentGetContextFix binding; with none bound the fix stays on. */
    public static boolean isContextFixDisabled(Context context) {
        Object component = ((GeneratedComponentManager) context.getApplicationContext()).generatedComponent();
        Set<Boolean> flags = ((GeneratedComponent) component).disableFragmentGetContextFix;
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return !flags.isEmpty() && flags.iterator().next();
    }

    /** The app has no @HiltViewModel classes, so the fragment's default factory makes every view model. */
    public static ViewModelProvider.Factory viewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return delegate;
    }
}
