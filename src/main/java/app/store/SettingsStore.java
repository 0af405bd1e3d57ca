package app.store;

/**
 * The settings that an app.context.ContextHolder carries beside its context.
 */
public interface SettingsStore {
}
