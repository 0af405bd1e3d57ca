package app.gamelist2;

import app.action.LoadStateAction;
import app.analytics.Analytics;
import app.config.AppSettingsManager;
import app.update.AppUpdateClient;
import app.update.AppUpdateInfo;

import com.google.android.gms.tasks.OnSuccessListener;

import language.LanguageLoader;
import language.LanguageManager;

import sync.SyncCallback;

/**
 * A task whose role kind picks. Kind 15 reloads the game database in the stored language on the
 * executor's thread, then tells the callback there. Kind 0 hears the store's answer to the game
 * list's update check and starts the update when the store has a newer build.
 */
public final class LanguageUpdateTask implements Runnable, OnSuccessListener<Object> {
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object listener;

    public LanguageUpdateTask(LanguageManager manager, LanguageLoader loader, SyncCallback callback, int kind) {
        this.kind = kind;
        this.target = manager;
        this.data = loader;
        this.listener = callback;
    }

    public LanguageUpdateTask(GameListFragment fragment, String currentVersion, AppUpdateClient client, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.data = currentVersion;
        this.listener = client;
    }

    @Override
    public void onSuccess(Object answer) {
        AppUpdateInfo info = (AppUpdateInfo) answer;
        boolean available = info.updateAvailability == AppUpdateInfo.UPDATE_AVAILABLE;
        Analytics.logEvent("game_list_check_update", "current_version", (String) data,
                "update_available", String.valueOf(available), "scope", "game_list");
        GameListFragment fragment = (GameListFragment) target;
        // The list may have left its screen while the store answered.
        if (available && fragment.getActivity() != null) {
            ((AppUpdateClient) listener).startUpdateFlow(info, fragment.getActivity());
        }
    }

    @Override
    public void run() {
        SyncCallback callback = (SyncCallback) listener;
        try {
            ((LanguageLoader) data).load();
            // The loaded list is current: the splash reloads again only when the version changes.
            AppSettingsManager settings = AppSettingsManager.getInstance();
            if (settings != null && LoadStateAction.editor != null) {
                LoadStateAction.editor.putInt("gameList_version", settings.gameListVersion).apply();
            }
            Analytics.logEvent("game_db_update_game_list", "language", LanguageManager.savedLanguage(), "scope", "game");
        } catch (Exception e) {
            Analytics.logEvent("error_game_db_update_game_list", "error_message",
                    e.getMessage() != null ? e.getMessage() : "Unknown error", "status", "error", "scope", "game");
            Analytics.logError("Failed to update the game list.", e);
            if (callback != null) callback.onFailure();
            return;
        }
        if (callback != null) callback.onSuccess();
    }
}
