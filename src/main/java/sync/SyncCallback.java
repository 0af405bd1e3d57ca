package sync;

/**
 * Told how a game list reload (LanguageUpdateTask) ended; either method may be called on a
 * background thread.
 */
public interface SyncCallback {
    void onSuccess();

    void onFailure();
}
