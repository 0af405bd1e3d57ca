// Stand-in for the AES-GCM cipher of Firebase Auth's bundled crypto, over javax.crypto.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class t2_2 {
    private final SecretKeySpec key;
    private final boolean encrypt;

    public t2_2(byte[] key, boolean encrypt) {
        this.key = new SecretKeySpec(key, "AES");
        this.encrypt = encrypt;
    }

    /** Encrypts or decrypts input with a 12-byte nonce and a 128-bit tag. */
    public byte[] a(byte[] nonce, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
        return cipher.doFinal(input);
    }
}
