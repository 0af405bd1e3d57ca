package languages;

import android.content.Context;

/**
 * The game database under the name the settings screen uses; one instance with
 * app.data.LanguageManager (see storage.LanguageManager).
 */
public class LanguageManager extends language.LanguageManager {

    public LanguageManager(Context context) {
        super(context);
    }

    public static LanguageManager getInstance() {
        return (LanguageManager) app.data.LanguageManager.instance;
    }
}
