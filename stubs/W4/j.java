// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException.
package W4;

public final class j extends Exception {
    public j(String message) {
        super(message);
    }
}
