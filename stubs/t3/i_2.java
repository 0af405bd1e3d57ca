// Stand-in for Firebase Auth's OAuthProvider: h() is its provider id.
package t3;

public final class i_2 {
    private final String providerId;

    public i_2(String providerId) {
        this.providerId = providerId;
    }

    public String h() {
        return providerId;
    }
}
