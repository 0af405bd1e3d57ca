/*
 * Handles two completion events of the intro sequence. When a task executor reports success, it
 * stores the saved coin count and checks the game database for one known game row. Depending on
 * that check and on the game-list version, it either starts a background language and game-list
 * update or counts down the intro latch and posts to the UI thread. When a sign-in task completes,
 * it logs any failure as a warning and posts to the UI thread either way.
 */
package app.intro;

import executor.TaskExecutor;

import app.action.LoadStateAction;
import app.analytics.Analytics;
import app.config.AppSettingsManager;
import app.gamelist2.LanguageUpdateTask;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import callback.ResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elberio.retroxel.intro.IntroActivity;

import listeners.ActivityListener;

import language.LanguageLoader;
import language.LanguageManager;

public final class IntroCompletion implements ResultCallback, OnCompleteListener {
    public final IntroActivity activity;

    public IntroCompletion(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public void onResult(TaskExecutor taskExecutor) {
        int gameListVersion;
        int currentGameListVersion;
        IntroActivity introActivity = this.activity;
        introActivity.getClass();
        // On failure nothing happens here: the latch is not counted down and nothing is posted.
        if (taskExecutor.success) {
            int initialCoin = AppSettingsManager.getInstance().initialCoin;
            // Writes back the stored coin count. On a first run with no saved key, the configured
            // initial coin value is stored; an existing value is kept unchanged.
            int currentCoin = LoadStateAction.preferences
                    .getInt("current_coin", initialCoin);
            LoadStateAction.editor.putInt("current_coin", currentCoin)
                    .apply();
            // Without a language manager, size stays -1, which never equals 0 and so cannot by
            // itself force a reload below.
            int size = -1;
            if (LanguageManager.getInstance() != null) {
                size = LanguageManager.getInstance().getGames(0).size();
            }
            LanguageManager languageManagerC = LanguageManager.getInstance();
            Cursor cursor = null;
            languageManagerC.getClass();
            boolean gameFound = false;
            try {
                // Checks for one fixed game id and genre pair; moveToFirst is true only if at
                // least one matching row exists.
                cursor = languageManagerC.db.rawQuery("SELECT 1 FROM games WHERE game_id = ? AND game_genre = ?", new String[]{"3wonders", "Platformer"});
                gameFound = cursor.moveToFirst();
            } catch (Exception e) {
                // A query failure leaves gameFound false and is reported to analytics. The finally
                // block then closes the cursor and logs the check event in both cases.
                String message = e.getMessage();
                Analytics.logEvent("error_game_db_is_game_genre_exists", "error_message", message != null ? message : "Unknown error", "status", "error", "scope", "game");
                Analytics.logError("Error during isGameGenreExists.", e);
            } finally {
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                Analytics.logEvent("game_db_is_game_genre_exists", "scope", "game");
            }
            // When the row exists, the update task starts and the return skips both the version
            // check and the latch count-down below.
            if (gameFound) {
                LanguageManager languageManager = LanguageManager.getInstance();
                ActivityListener listener = new ActivityListener(introActivity, 4);
                languageManager.getClass();
                new TaskExecutor(0).execute(new LanguageUpdateTask(languageManager, new LanguageLoader(languageManager, 2), listener, 15));
                return;
            }
            SharedPreferences sharedPreferences = LoadStateAction.preferences;
            // For example, a stored version of 0 (never saved) against a configured version of 3
            // forces the reload. Equal versions with a non-empty list skip it.
            gameListVersion = sharedPreferences.getInt("gameList_version", 0);
            currentGameListVersion = AppSettingsManager.getInstance().gameListVersion;
            // Reload the game list when its version changed or it is empty.
            if (gameListVersion != currentGameListVersion || size == 0) {
                LanguageManager languageManager = LanguageManager.getInstance();
                ActivityListener listener = new ActivityListener(introActivity, 4);
                languageManager.getClass();
                new TaskExecutor(0).execute(new LanguageUpdateTask(languageManager, new LanguageLoader(languageManager, 2), listener, 15));
                return;
            }
            // Reached only when neither reload condition holds; both reload paths return before
            // counting down the latch.
            introActivity.initLatch.countDown();
            introActivity.postOnUiThread();
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        IntroActivity introActivity = this.activity;
        introActivity.getClass();
        // A failed sign-in is only logged as a warning; the UI post below happens whether or not
        // it succeeded.
        if (!task.isSuccessful()) {
            Log.w("IntroActivity", "signInAnonymously:failure", task.getException());
        }
        introActivity.postOnUiThread();
    }
}
