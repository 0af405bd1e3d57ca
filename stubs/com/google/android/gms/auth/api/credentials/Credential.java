// Stand-in for Play services' Credential.
package com.google.android.gms.auth.api.credentials;

public final class Credential {
}
