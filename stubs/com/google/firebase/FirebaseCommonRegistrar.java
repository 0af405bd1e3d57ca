// Stand-in for Firebase's FirebaseCommonRegistrar.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** safeValue: spaces and slashes would break the user-agent format, so they become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
