// Stand-in for the HPKE AEAD of Firebase Auth's bundled crypto: open with a key, and its id.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface L2 {
    byte[] c(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;

    byte[] zzb() throws GeneralSecurityException;
}
