// Stand-in for Firebase Auth's FirebaseUser.
package auth;

/**
 * Keeps only uid and anonymity.
 */
public final class AuthUser {
    public final String uid;
    public final boolean anonymous;

    public AuthUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
