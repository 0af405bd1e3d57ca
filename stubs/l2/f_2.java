// Stand-in for FirebaseUI's anonymous-upgrade sign-in handler.
package l2;

import android.content.Context;

public final class f_2 extends h_2 {
    public f_2(Context application) {
        super(application);
    }
}
