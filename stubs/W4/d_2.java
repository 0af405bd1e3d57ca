// Stand-in for Firebase Auth's AuthCredential: a is its provider id.
package W4;

public class d_2 {
    public final String a;

    public d_2(String provider) {
        this.a = provider;
    }
}
