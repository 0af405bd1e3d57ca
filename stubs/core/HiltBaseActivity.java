// Stand-in for AndroidX's AppCompatActivity under the name core.HiltBaseActivity (an alias of fragment.HostActivity).
package core;

import base.BaseActivity;

public class HiltBaseActivity extends BaseActivity {
}
