// Stand-in for Play services' credential request call: with no stored credentials, running it (a)
// ends with SIGN_IN_REQUIRED, which it hands to its status listeners (y).
package I3;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import q3.a_2;
import w3.s_2;

public final class e_2 {
    public final Object client;
    public final a_2 request;
    public final int kind;
    private final List<s_2> listeners = new ArrayList<>();
    private Status status;

    public e_2(Object client, a_2 request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    /** addStatusListener: told at once when the call has ended. */
    public void y(s_2 listener) {
        if (status != null) {
            listener.a(status);
        } else {
            listeners.add(listener);
        }
    }

    public void a() {
        status = new Status(CommonStatusCodes.SIGN_IN_REQUIRED);
        for (s_2 listener : listeners) {
            listener.a(status);
        }
        listeners.clear();
    }
}
