package com.elberio.retroxel.mame.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PrefsHelper {
    public static final String PREF_ROMsDIR = "PREF_ROMsDIR";

    private final Context context;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    /** The ROM folder the picker chose, or null before it was ever saved. */
    public String getROMsDIR() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ROMsDIR, null);
    }

    public void setROMsDIR(String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_ROMsDIR, value).apply();
    }
}
