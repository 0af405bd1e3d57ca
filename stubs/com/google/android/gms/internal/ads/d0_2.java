// Stand-in for the ads SDK's small on/off value: an enabled flag and the kind of setting it
// belongs to (5 the account features of the app settings, 6 a key binding's state).
package com.google.android.gms.internal.ads;

public final class d0_2 {
    public final boolean enabled;
    public final int kind;

    public d0_2(boolean enabled, int kind) {
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "d0_2(enabled=" + enabled + ", kind=" + kind + ")";
    }
}
