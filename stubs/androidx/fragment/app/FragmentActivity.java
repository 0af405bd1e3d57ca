// Stand-in for AndroidX's FragmentActivity as Play services' lifecycle code names it: it checks an
// activity against this class before it falls back to the framework's fragments. The app's host
// activities are fragment.HostActivity, so none is one.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
