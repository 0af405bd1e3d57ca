// Stand-in for AndroidX's AppCompatActivity under the name base.BaseActivity (an alias of fragment.HostActivity with its short spellings).
package base;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.host.HostActivity;

import actionbar.SupportBar;

import compat.ActivityDelegate;

public class BaseActivity extends HostActivity {
    /** addOnContextAvailableListener */
    public void n(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d();
    }

    /** getDefaultViewModelProviderFactory */
    public ViewModelProvider.Factory d() {
        return super.getDefaultViewModelProviderFactory();
    }

    /** AppCompat's delegate, made on first use. */
    public ActivityDelegate mDelegate;

    public ActivityDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = new ActivityDelegate(this);
        }
        return mDelegate;
    }

    public SupportBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }
}
