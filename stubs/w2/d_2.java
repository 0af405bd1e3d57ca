// Stand-in for FirebaseUI's WelcomeBackPasswordHandler.
package w2;

import android.content.Context;

public final class d_2 extends v2.b_2 {
    public d_2(Context application) {
        super(application);
    }
}
