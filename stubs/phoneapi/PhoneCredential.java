// Stand-in for Firebase Auth's phone credential (only held, never read).
package phoneapi;

public class PhoneCredential {
}
