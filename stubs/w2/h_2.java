// Stand-in for FirebaseUI's EmailProviderResponseHandler.
package w2;

import android.content.Context;

public final class h_2 extends v2.b_2 {
    public h_2(Context application) {
        super(application);
    }
}
