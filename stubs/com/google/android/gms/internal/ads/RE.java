// Stand-in for the ads SDK's ad listener, told an int code (error, reward or state).
package com.google.android.gms.internal.ads;

public interface RE {
    void o(int code);

    void zzh(int code);

    void a(int code);
}
