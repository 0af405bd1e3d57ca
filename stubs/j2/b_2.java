// Stand-in for FirebaseUI's AuthUI.IdpConfig: b is the provider id.
package j2;

import java.io.Serializable;

public final class b_2 implements Serializable {
    public final String b;

    public b_2(String providerId) {
        this.b = providerId;
    }
}
