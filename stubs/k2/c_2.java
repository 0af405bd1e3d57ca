// Stand-in for FirebaseUI's IntentRequiredException: the flow must go on in an activity started for a result.
package k2;

import android.content.Intent;

public final class c_2 extends Exception {
    public final Intent a;
    public final int b;

    public c_2(Intent intent, int requestCode) {
        super("Intent required");
        this.a = intent;
        this.b = requestCode;
    }
}
