/*
 * Bundles an Android Context, a SettingsStore and an initially empty raw HashMap cache into public
 * fields; the first two are set once in the constructor.
 */
package app.context;

import android.content.Context;

import app.store.SettingsStore;

import java.util.HashMap;

public final class ContextHolder {
    public final Context context;
    public final SettingsStore settings;
    public final HashMap cache = new HashMap();

    public ContextHolder(Context context, SettingsStore settings) {
        this.context = context;
        this.settings = settings;
    }
}
