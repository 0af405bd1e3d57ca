/*
 * Static helpers that the game list and emulator tests use to start the app as a user would and to
 * wait for the game lists to load. startAsNewUser clears the singletons and AppPrefs that outlive
 * a test and reruns the app's onCreate, and startAsReturningUser adds the flag that skips
 * onboarding. open builds MainActivity and calls settle, which alternates main-looper idles with
 * waits on the lists' background executor so that loads and their posted results finish. page,
 * list and names then read the shown page, a tab's list and its game names.
 */
package com.elberio.retroxel.gamelist;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.action.LoadStateAction;
import app.config.AppSettingsManager;
import app.data.GameItem;
import app.gamelist2.GameListFragment;
import app.gamelist2.GameListPageFragment;
import app.reward.AppInitializer;
import app.reward.CoinManager;
import app.update.AppUpdateSupport;

import ads.reward.RewardedAdManager;

import com.elberio.retroxel.base.RetroxelApp;

import java.util.ArrayList;
import java.util.List;

import network.QueueHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tags.FragmentTags;

/** The main screen as a user opens it, and the waits its game lists need. */
public final class MainScreen {
    private MainScreen() {
    }

    /** The singletons outlive a test's application: a new user starts with them cleared. */
    public static SharedPreferences startAsNewUser() {
        RetroxelApp app = (RetroxelApp) RuntimeEnvironment.getApplication();
        // Stops the old queue's threads before onCreate creates a new queue.
        if (QueueHolder.requestQueue != null) {
            QueueHolder.requestQueue.stop();
        }
        AppInitializer.instance = null;
        LoadStateAction.instance = null;
        // Clears more singletons than RetroxelAppTest's version, so settings, coins, ads and the
        // update holder also start from null.
        AppSettingsManager.instance = null;
        CoinManager.instance = null;
        RewardedAdManager.instance = null;
        AppUpdateSupport.componentHolder = null;
        SharedPreferences prefs = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // commit, so the clear is finished before onCreate reads AppPrefs.
        prefs.edit().clear().commit();
        // onCreate runs again on the same application object, after the clear, so it starts as on
        // a fresh install.
        app.onCreate();
        return prefs;
    }

    /** A user who has seen the onboarding already. */
    public static SharedPreferences startAsReturningUser() {
        SharedPreferences prefs = startAsNewUser();
        // Set after onCreate, so it takes effect for activities opened later, not for the start
        // itself.
        prefs.edit().putBoolean("is_first_run", false).commit();
        return prefs;
    }

    public static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Lets the lists' background loads finish and their results reach the screen. */
    public static void settle() {
        try {
            // Three rounds, because a load's result posted to the main thread can start further
            // background work. Each round idles the main queue, then blocks until an empty task
            // submitted to the executor has run.
            for (int i = 0; i < 3; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                GameListFragment.backgroundExecutor.submit(() -> { }).get();
            }
        } catch (Exception e) {
            // Interruptions and failures of the wait become test failures.
            throw new AssertionError(e);
        }
        // A last idle delivers whatever the final background round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static GameListPageFragment page(MainActivity activity) {
        // Looks the page up by the tag for the current genre index, so it follows switchGenre's
        // change of idx.
        return (GameListPageFragment) activity.getSupportFragmentManager().findByTag(FragmentTags.tagFor(AppInitializer.instance.idx));
    }

    /** The list of genre tab i on the page shown. */
    public static GameListFragment list(MainActivity activity, int tab) {
        // The tag is "f" plus the tab index, e.g. "f0" for the first tab.
        return (GameListFragment) page(activity).getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    public static List<String> names(GameListFragment list) {
        List<String> names = new ArrayList<>();
        for (Object game : list.games) {
            // Each entry is cast to GameItem, so the list must hold only GameItems.
            names.add(((GameItem) game).name);
        }
        return names;
    }
}
