package prefs;

import app.action.LoadStateAction;

/**
 * The older service's name for the app's preferences. A subclass, so that AppPreferences.preferences
 * is LoadStateAction.preferences itself, the "AppPrefs" file RetroxelApp opens at start.
 */
public final class AppPreferences extends LoadStateAction {
    private AppPreferences() {
        super(6);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
