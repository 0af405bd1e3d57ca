package languages;

/**
 * The loader under the name the settings screen uses; same work as language.LanguageLoader.
 */
public final class LanguageLoader extends language.LanguageLoader {

    public LanguageLoader(LanguageManager manager, int kind) {
        super(manager, kind);
    }
}
