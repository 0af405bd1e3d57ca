// Stand-in for the ads SDK class that R8 gave the outlined LocaleList call (API 24+).
package com.google.android.gms.internal.ads;

import android.os.LocaleList;

import java.util.Locale;

public final class ss {
    /** The first, preferred locale. */
    public static Locale i(LocaleList locales) {
        return locales.get(0);
    }
}
