// Stand-in for FirebaseUI's RecoverPasswordHandler: its result is the email the reset went to.
package w2;

import android.content.Context;

public final class e_2 extends v2.b_2 {
    public e_2(Context application) {
        super(application);
    }
}
