// Stand-in for FirebaseUI's SignInKickstarter.
package l2;

import android.content.Context;
import android.content.Intent;

import k2.c_2;
import k2.g_2;

public final class n_2 extends v2.b_2 {
    public n_2(Context application) {
        super(application);
    }

    /** startAuthMethodChoice: the flow goes on in the provider picker (request 105). */
    public void l() {
        Intent picker = new Intent().setClassName(c(), "com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity");
        g(g_2.a(new c_2(picker, 105)));
    }
}
