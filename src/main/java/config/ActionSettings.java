package config;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import app.action.LoadStateAction;

/**
 * The emulator's key bindings, read from the app's preferences ("binding_<name>_key_code",
 * "_label", "_enabled"), with built-in defaults for whatever is not stored.
 */
public final class ActionSettings {
    /** One key binding. */
    public static final class Binding {
        public final int keyCode;
        public final String label;
        public final boolean enabled;

        Binding(SharedPreferences prefs, String name, int defaultKeyCode, String defaultLabel) {
            keyCode = prefs.getInt("binding_" + name + "_key_code", defaultKeyCode);
            label = prefs.getString("binding_" + name + "_label", defaultLabel);
            enabled = prefs.getBoolean("binding_" + name + "_enabled", true);
        }
    }

    public final Binding loadStateBinding;
    public final Binding insertCoinBinding;
    public final Binding primaryBinding;
    public final Binding secondaryBinding;

    public ActionSettings(SharedPreferences prefs) {
        loadStateBinding = new Binding(prefs, "load_state", KeyEvent.KEYCODE_F7, "Load State");
        insertCoinBinding = new Binding(prefs, "insert_coin", KeyEvent.KEYCODE_BUTTON_SELECT, "Insert Coin");
        primaryBinding = new Binding(prefs, "primary", KeyEvent.KEYCODE_BUTTON_A, "A");
        secondaryBinding = new Binding(prefs, "secondary", KeyEvent.KEYCODE_BUTTON_B, "B");
    }

    /**
     * Null until the application has opened the preferences. Read afresh on each call, so a
     * changed binding takes effect at once; SharedPreferences serves reads from memory.
     */
    public static ActionSettings getInstance() {
        SharedPreferences prefs = LoadStateAction.preferences;
        return prefs == null ? null : new ActionSettings(prefs);
    }
}
