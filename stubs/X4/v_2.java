// Stand-in for Firebase Auth's AuthResult: the user (b) and the credential used (d).
package X4;

import com.google.firebase.auth.FirebaseUser;

import W4.d_2;

public final class v_2 {
    public final FirebaseUser b;
    public final d_2 d;

    public v_2(FirebaseUser user, d_2 credential) {
        this.b = user;
        this.d = credential;
    }
}
