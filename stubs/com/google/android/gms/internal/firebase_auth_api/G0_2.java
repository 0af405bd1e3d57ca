// Stand-in for the string splitter of Firebase Auth's bundled helpers: splits on '.'.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class G0_2 {
    private static final G0_2 DOTS = new G0_2();

    public static G0_2 p() {
        return DOTS;
    }

    public List<String> r(CharSequence text) {
        return Arrays.asList(text.toString().split(Pattern.quote("."), -1));
    }
}
