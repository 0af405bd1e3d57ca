// Stand-in for FirebaseUI's FirebaseUiException: a is its error code.
package j2;

public final class e_2 extends Exception {
    public final int a;

    public e_2(int code) {
        super("FirebaseUI error " + code);
        this.a = code;
    }
}
