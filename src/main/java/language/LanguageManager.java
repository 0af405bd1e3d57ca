package language;

import android.content.Context;

/**
 * The game database under the name the game list and the splash use; one instance with
 * app.data.LanguageManager (see storage.LanguageManager).
 */
public class LanguageManager extends app.data.LanguageManager {

    public LanguageManager(Context context) {
        super(context);
    }

    public static LanguageManager getInstance() {
        return (LanguageManager) app.data.LanguageManager.instance;
    }
}
