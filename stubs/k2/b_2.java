// Stand-in for FirebaseUI's FlowParameters: providers (c), email link (j), credential saving (l).
package k2;

import java.io.Serializable;
import java.util.List;

public final class b_2 implements Serializable {
    public final List<j2.b_2> c;
    public final String j;
    public final boolean l;

    public b_2(List<j2.b_2> providers, String emailLink, boolean enableCredentials) {
        this.c = providers;
        this.j = emailLink;
        this.l = enableCredentials;
    }
}
