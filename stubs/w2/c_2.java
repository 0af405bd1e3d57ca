// Stand-in for FirebaseUI's EmailLinkSignInHandler.
package w2;

import android.content.Context;

public final class c_2 extends v2.b_2 {
    public c_2(Context application) {
        super(application);
    }
}
