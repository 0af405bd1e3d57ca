// Stand-in for AndroidX's AppCompatActivity under the name base.BaseActivity (an alias of fragment.HostActivity with its short spellings).
package base;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.U_2;

import app.host.HostActivity;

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
}
