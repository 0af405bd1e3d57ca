// Stand-in for FirebaseUI's generic identity-provider sign-in handler.
package l2;

import android.content.Context;

import com.google.firebase.auth.FirebaseUser;

import j2.g_2;
import W4.d_2;

public class h_2 extends v2.b_2 {
    public h_2(Context application) {
        super(application);
    }

    /** handleSuccess: the user's response, keeping the credential for a later link when asked. */
    public void k(String providerId, FirebaseUser user, d_2 credential, boolean setPendingCredential) {
        k2.h_2 profile = new k2.h_2(providerId, user.c.h, null, user.c.d, user.o());
        g(k2.g_2.c(new g_2(profile, setPendingCredential ? credential : null)));
    }
}
