package language;

import java.io.IOException;

/**
 * Loads the shipped game data into a game database. Kind 2, the one the files use, loads the
 * games in the language stored under "language".
 */
public class LanguageLoader {
    public final LanguageManager manager;
    public final int kind;

    public LanguageLoader(LanguageManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Returns the number of games loaded. */
    public final int load() throws IOException {
        return manager.loadGames(LanguageManager.savedLanguage());
    }
}
