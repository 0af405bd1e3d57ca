// Stand-in for FirebaseUI's CheckEmailHandler: finds the provider an email signs in with.
package o2;

import android.content.Context;

public final class c_2 extends v2.b_2 {
    public c_2(Context application) {
        super(application);
    }
}
