// Stand-in for FirebaseUI's IdpResponse.Builder.
package A4;

import j2.g_2;
import k2.h_2;

public final class n_2 {
    private final h_2 user;

    public n_2(h_2 user) {
        this.user = user;
    }

    /** build */
    public g_2 b() {
        return new g_2(user, null);
    }
}
