package storage;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game database as the application sees it. It ends the chain app.data, language, languages,
 * storage, so its one instance serves every name, each getInstance typing it by that name.
 */
public final class LanguageManager extends languages.LanguageManager {

    /** Here the open helper itself, which the application closes on terminate. */
    public final SQLiteOpenHelper database = this;

    public LanguageManager(Context context) {
        super(context);
    }

    /** Opens the database; a new application (as in each test) gets a new instance. */
    public static void init(Context context) {
        if (app.data.LanguageManager.instance != null) app.data.LanguageManager.instance.close();
        app.data.LanguageManager.instance = new LanguageManager(context.getApplicationContext());
    }

    public static LanguageManager getInstance() {
        return (LanguageManager) app.data.LanguageManager.instance;
    }
}
