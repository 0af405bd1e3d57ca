// Stand-in for FirebaseUI's IdpResponse: the signed-in user (a) and a credential to link later (b).
package j2;

import k2.h_2;
import W4.d_2;

public final class g_2 {
    public final h_2 a;
    public final d_2 b;

    public g_2(h_2 user, d_2 pendingCredential) {
        this.a = user;
        this.b = pendingCredential;
    }
}
