/*
 * Robolectric tests of the splash activity, covering the online start, the offline case, the
 * timeout guard and the start steps run one by one through IntroCompletion. setUp starts from a
 * new user with no signed-in FirebaseAuth user and an emptied analytics event list, which
 * Analytics also writes to. Tests point RemoteSettings at a temporary JSON file through a system
 * property, and tearDown clears it. waitFor pumps the main looper while the splash's background
 * threads finish.
 */
package com.elberio.retroxel.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.analytics.Analytics;
import app.intro.IntroCompletion;
import app.intro.IntroTask;

import com.elberio.retroxel.R;
import com.elberio.retroxel.gamelist.MainActivity;
import com.elberio.retroxel.gamelist.MainScreen;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import crashreport.CrashReporter;

import executor.TaskExecutor;

import host.ComponentHost;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import language.LanguageManager;

import network.RemoteSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ui.ProgressHolder;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /**
     * Gives each test fresh files for the remote settings, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Returned by startAsNewUser and read back to check what the start stored.
     */
    private SharedPreferences prefs;
    private FirebaseAnalytics analytics;

    @Before
    public void setUp() {
        // A new user, so the fetched initialCoin value is what lands in current_coin.
        prefs = MainScreen.startAsNewUser();
        // No signed-in user, so the sign-in step has to create one; the offline test checks it
        // stays null.
        FirebaseAuth.getInstance().f = null;
        analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Routes the app's analytics calls into this instance, so its events list records them.
        Analytics.analytics = analytics;
        // Cleared so that only events from this test are counted.
        analytics.events.clear();
    }

    @After
    public void tearDown() {
        // Without this, a later test that sets no settings file would still read this test's file.
        System.clearProperty(RemoteSettings.FILE_PROPERTY);
    }

    /**
     * Writes the JSON to a new temporary file and names it in the system property that
     * RemoteSettings reads.
     */
    private void remoteSettings(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes());
        System.setProperty(RemoteSettings.FILE_PROPERTY, file.getPath());
    }

    /**
     * Event names only, in the order they were logged.
     */
    private List<String> events() {
        return analytics.events.stream().map(event -> event.first).collect(Collectors.toList());
    }

    /** Runs the main looper until done holds, while the splash's background threads work. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 10-second wall-clock limit, so a start that never finishes fails the test rather than
        // hanging it.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Runs the tasks posted to the main thread, including callbacks that background
            // threads post there; the sleep gives those threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so running out of time fails here.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void onlineTheSplashStartsTheAppAndOpensTheMainScreen() throws Exception {
        // The values 40 and 7 are asserted below as the stored coins and game-list version.
        remoteSettings("{\"initialCoin\":40,\"gameListVersion\":7}");
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The same version string the settings screen shows after "Version: ".
        assertEquals("0.2.43_97", ((TextView) activity.findViewById(R.id.intro_version)).getText().toString());

        // The splash finishes only after starting MainActivity, which makes it a reliable end
        // marker for the start.
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Ads, settings with the game list reload, and sign-in: three steps of 50 fill the bar of 100.
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.intro_progress)).getProgress());
        // The latch begins at 3, one count per start step, as the last test sets up by hand.
        assertEquals(0, activity.initLatch.getCount());
        // The fetched settings: the new user's coins, and the game list reloaded for version 7.
        assertEquals(40, prefs.getInt("current_coin", -1));
        // The fetched version is stored once the game-list reload has run.
        assertEquals(7, prefs.getInt("gameList_version", -1));
        assertTrue(events().contains("game_db_update_game_list"));
        // The sign-in step signs in an anonymous user.
        assertTrue(FirebaseAuth.getInstance().f.isAnonymous());
        // The crash reporter held by ComponentHost is the same instance Analytics uses, with data
        // collection on and its collection task already complete.
        CrashReporter reporter = (CrashReporter) ComponentHost.getInstance().get(CrashReporter.class);
        assertSame(reporter, Analytics.crashlytics);
        assertTrue(reporter.core.dataCollection.isCollectionEnabled());
        assertTrue(reporter.core.dataCollection.dataCollectionTask.getTask().isComplete());
    }

    @Test
    public void offlineTheSplashOnlyReportsTheMissingConnection() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // No active network makes the splash take its offline path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The fake clock then advances past the 120 seconds after which the timeout guard fires in
        // the next test; the single toast shows that only the network error was reported.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));

        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("error_intro_disconnect"), events());
        // The latch is never created, so no start step ran.
        assertNull(activity.initLatch);
        assertNull(FirebaseAuth.getInstance().f);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theTimeoutGuardReportsAStalledStartUnlessTheSplashIsFinishing() throws Exception {
        // A remote-settings service that can't be reached stalls the start.
        System.setProperty(RemoteSettings.FILE_PROPERTY, new File(folder.getRoot(), "missing.json").getPath());
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Waits until two steps are done (latch at 1) and the user is signed in, leaving only the
        // stalled settings step.
        waitFor(() -> activity.initLatch.getCount() == 1 && FirebaseAuth.getInstance().f != null);
        Thread.sleep(200);
        // 119 seconds of looper time gives no toast, and one more second gives the timeout toast,
        // so the guard fires between those marks after this point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertNull(ShadowToast.getLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.intro_timeout), ShadowToast.getTextOfLatestToast());
        assertTrue(events().contains("error_intro_timeout"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the activity is finishing, an IntroTask run by hand shows no second toast and logs
        // no timeout event.
        activity.finish();
        analytics.events.clear();
        new IntroTask(activity, 0).run();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(events().contains("error_intro_timeout"));
    }

    @Test
    public void theStartStepsGoOnAfterAFailedSignInAndReloadTheGameListOnlyWhenItIsStale() throws Exception {
        // Built without setup(), so no start runs; the latch and progress bar are set by hand
        // below.
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).get();
        activity.initLatch = new CountDownLatch(3);
        activity.progressHolder = new ProgressHolder();
        // The horizontal style is needed for a bar that holds a progress value.
        activity.progressHolder.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // A failed sign-in task still moves the bar by one 50-point step, so the start goes on.
        new IntroCompletion(activity).onComplete(Tasks.forException(new Exception("no network")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, ((ProgressBar) activity.progressHolder.progressBar).getProgress());

        // A failed settings fetch stops the start here.
        TaskExecutor fetched = new TaskExecutor(2);
        // A TaskExecutor whose success is still false stands for a failed fetch, and the latch
        // stays at 3.
        new IntroCompletion(activity).onResult(fetched);
        assertEquals(3, activity.initLatch.getCount());

        // A current list is not reloaded: the step is done at once.
        fetched.success = true;
        // With version 1 stored, this fetch finds the list current, so the latch drops at once and
        // no update event is logged.
        prefs.edit().putInt("gameList_version", 1).commit();
        new IntroCompletion(activity).onResult(fetched);
        assertEquals(2, activity.initLatch.getCount());
        assertFalse(events().contains("game_db_update_game_list"));

        // The old database's marker row forces a reload, which replaces it.
        LanguageManager.getInstance().db.execSQL("INSERT INTO games (game_id, game_name, game_genre, search)"
                + " VALUES ('3wonders', '3 Wonders', 'Platformer', '3 wonders')");
        new IntroCompletion(activity).onResult(fetched);
        // An empty task on the worker is used to wait up to 5 seconds for the reload submitted
        // before it.
        TaskExecutor.worker.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertEquals(1, activity.initLatch.getCount());
        assertTrue(events().contains("game_db_update_game_list"));
        // The reload rebuilt the games table, so the marker row is gone.
        assertTrue(LanguageManager.getInstance().getGames(0).stream().noneMatch(game -> game.gameId.equals("3wonders")));
    }
}
