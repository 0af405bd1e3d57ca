// Stand-in for the HPKE constants of Firebase Auth's bundled crypto: the AEAD ids of AES-128-GCM
// and AES-256-GCM.
package com.google.android.gms.internal.firebase_auth_api;

public final class P2_2 {
    public static final byte[] i = {0, 1};
    public static final byte[] j = {0, 2};
}
