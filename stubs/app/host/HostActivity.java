// Stand-in for AndroidX's FragmentActivity under the name app.host.HostActivity (an alias of fragment.HostActivity).
package app.host;

import j0.u_2;

public class HostActivity extends u_2 {
}
