// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException.
package W4;

public final class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
