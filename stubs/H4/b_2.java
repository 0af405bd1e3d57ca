// Stand-in for Play Core's ReviewInfo: the confirmation intent (b), and c when no review UI is needed.
package H4;

import android.app.PendingIntent;

public final class b_2 {
    public final PendingIntent b;
    public final boolean c;

    public b_2(PendingIntent confirmationIntent, boolean isNoOp) {
        this.b = confirmationIntent;
        this.c = isNoOp;
    }
}
