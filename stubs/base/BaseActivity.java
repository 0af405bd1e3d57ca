// Stand-in for AndroidX's AppCompatActivity under the name base.BaseActivity (an alias of fragment.HostActivity with its short spellings).
package base;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.U_2;

import app.host.HostActivity;

import actionbar.SupportBar;

import compat.ActivityDelegate;

public class BaseActivity extends HostActivity {
    /** addOnContextAvailableListener */
    public void n(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    @Override
    public U_2 getDefaultViewModelProviderFactory() {
        return d();
    }

    /** getDefaultViewModelProviderFactory */
    public U_2 d() {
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
