/*
 * Drives the main screen's game list through MainScreen's helpers. startAsNewUser or
 * startAsReturningUser prepares the state, open starts MainActivity, page and list reach the pager
 * fragment and the list for a tab index, and settle is called after each action before its effects
 * are checked. The tests cover genre tabs and search, paging on scroll, the empty view, the setups
 * that the first list runs, onboarding, the review prompt and its conditions, and the update check
 * against a bound store connection. State lives in singletons such as AppInitializer.instance,
 * CoinManager and LanguageManager's database, so each test begins with a start helper.
 */
package app.gamelist2;

import static com.elberio.retroxel.gamelist.MainScreen.list;
import static com.elberio.retroxel.gamelist.MainScreen.names;
import static com.elberio.retroxel.gamelist.MainScreen.open;
import static com.elberio.retroxel.gamelist.MainScreen.page;
import static com.elberio.retroxel.gamelist.MainScreen.settle;
import static com.elberio.retroxel.gamelist.MainScreen.startAsNewUser;
import static com.elberio.retroxel.gamelist.MainScreen.startAsReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

import app.action.LoadStateAction;
import app.data.GameItem;
import app.inject.ComponentHolder;
import app.onboarding.HiltIntroFragment;
import app.reward.AppInitializer;
import app.reward.CoinManager;
import app.update.AppUpdateClient;
import app.update.AppUpdateSupport;
import app.update.UpdateContextModule;
import app.update.core.UpdateClientProvider;
import app.update.core.UpdateServiceConnection;

import ads.reward.RewardedAdManager;

import com.elberio.retroxel.R;
import com.elberio.retroxel.gamelist.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import language.LanguageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameListTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to place stored review dates in the
     * past.
     */
    private static final long DAY = 86400000L;

    @Test
    public void theGenreTabsEachHaveAListAndAPageChangeEndsTheSearch() {
        startAsReturningUser();
        MainActivity activity = open();
        GameListPageFragment page = page(activity);
        TabLayout tabs = (TabLayout) page.binding.f;
        // Five tabs in this order: "All" at index 0, then one tab for each genre.
        assertEquals(List.of("All", "Action", "Platformer", "Puzzle", "Shooter"), List.of(
                tabs.getTabAt(0).view.getText().toString(), tabs.getTabAt(1).view.getText().toString(),
                tabs.getTabAt(2).view.getText().toString(), tabs.getTabAt(3).view.getText().toString(),
                tabs.getTabAt(4).view.getText().toString()));
        assertEquals(5, ((ViewPager2) page.binding.d).getAdapter().getItemCount());
        // The list at pager index 1 has category 1, so a list's category follows its tab position.
        assertEquals(1, list(activity, 1).category);

        ((SearchView) activity.binding.searchView).setQuery("axe", true);
        assertEquals(List.of("Axe Storm"), names(list(activity, 0)));
        tabs.getTabAt(1).select();
        settle();
        // Selecting tab 1 moves AppInitializer's current tab and clears both the kept keyword and
        // the search view's text.
        assertEquals(1, AppInitializer.instance.currentTab);
        assertFalse(AppInitializer.instance.hasSearchKeyword());
        assertEquals("", ((SearchView) activity.binding.searchView).getQuery().toString());
        // The tab left shows its whole list again, from the first page.
        assertEquals(10, list(activity, 0).games.size());
        // The next search looks in the tab selected.
        ((SearchView) activity.binding.searchView).setQuery("knight", true);
        assertEquals(List.of("Hex Knight"), names(list(activity, 1)));
        // A search on tab 1 leaves tab 0 at its full first page of 10.
        assertEquals(10, list(activity, 0).games.size());

        // Far tabs get their own lists; those out of the pager's reach are removed.
        tabs.getTabAt(4).select();
        settle();
        assertEquals("Shooter", ((GameItem) list(activity, 4).games.get(0)).genre);
        // At index 4, index 0 is outside the range of pages the pager keeps, so list returns null
        // for it.
        assertNull(list(activity, 0));
    }

    @Test
    public void aListPagesThroughItsGenreAsItScrollsToTheEnd() {
        startAsReturningUser();
        MainActivity activity = open();
        GameListFragment action = list(activity, 1);
        ListView listView = (ListView) action.binding.f;
        // On a normal screen the first page holds 10 rows, all of this list's genre.
        assertEquals(10, action.games.size());
        assertTrue(action.games.stream().allMatch(game -> ((GameItem) game).genre.equals("Action")));

        // The arguments are the first visible row, the visible count and the total. 0 + 10 reaches
        // the total of 10, so the end is shown, the next page loads and the list grows to 20.
        action.onScroll(listView, 0, 10, 10);
        assertEquals(20, action.games.size());
        // At 10 + 10 = 20 another page loads, but the Action genre holds only 25 games, so 5
        // arrive and hasMoreGames turns false.
        action.onScroll(listView, 10, 10, 20);
        assertEquals(25, action.games.size());
        assertFalse(action.hasMoreGames);
        // With no more games, reaching the end again adds nothing and the adapter stays at 25.
        action.onScroll(listView, 15, 10, 25);
        assertEquals(25, action.adapter.getCount());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreensPageTwentyRows() {
        startAsReturningUser();
        // The "large" qualifier makes the first page 20 rows instead of 10.
        assertEquals(20, list(open(), 1).games.size());
    }

    @Test
    public void outsideStateOneAListShowsItsWholeGenreOrNoMatches() {
        startAsReturningUser();
        // State is set to 0 before open, so each list is built under it: the genre loads at once,
        // 25 rows with no further pages.
        AppInitializer.instance.state = 0;
        MainActivity activity = open();
        assertEquals(25, list(activity, 1).games.size());
        assertFalse(list(activity, 1).hasMoreGames);
        // Reloading a shown list whose genre is now empty leaves the list view no stale row count.
        LanguageManager.getInstance().database.execSQL("DELETE FROM games WHERE game_genre = 'Action'");
        list(activity, 1).reloadGameList();
        assertEquals(0, ((ListView) list(activity, 1).binding.f).getCount());

        // A second fresh start, again in state 0, with the games table emptied: tab 0 has no games
        // and shows the no_matching_apps string.
        startAsReturningUser();
        AppInitializer.instance.state = 0;
        LanguageManager.getInstance().database.execSQL("DELETE FROM games");
        GameListFragment all = list(open(), 0);
        assertTrue(all.games.isEmpty());
        assertEquals(all.getString(R.string.no_matching_apps), ((TextView) all.binding.d).getText().toString());
    }

    @Test
    public void theFirstListRunsTheOneTimeSetups() {
        SharedPreferences prefs = startAsReturningUser();
        // The balance of 7 is stored before open, so the first list's coin setup has a value to
        // read.
        prefs.edit().putInt("current_coin", 7).commit();
        GameListFragment list = list(open(), 0);

        assertTrue(list.mobileAdsInitiated);
        assertNotNull(RewardedAdManager.instance);
        assertTrue(list.appSettingInitiated);
        // CoinManager took its balance from the stored "current_coin" value of 7.
        assertEquals(7, CoinManager.getInstance().currentCoin);

        // After another start, opening the screen leaves "current_coin" stored as 0.
        prefs = startAsReturningUser();
        open();
        assertEquals(0, prefs.getInt("current_coin", -1));
    }

    @Test
    public void theFirstRunShowsTheOnboardingAndSeedsTheReviewDate() {
        SharedPreferences prefs = startAsNewUser();
        long before = System.currentTimeMillis();
        MainActivity activity = open();

        // The first run clears is_first_run and shows the onboarding dialog under its tag.
        assertFalse(prefs.getBoolean("is_first_run", true));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Onboarding Dialog") instanceof HiltIntroFragment);
        // The default settings wait 2 days at first.
        long seeded = prefs.getLong("last_review_request_date", 0);
        // The bounds are the clock before open minus 2 days and the clock after minus 2 days,
        // which allows for the time that open takes.
        assertTrue(seeded >= before - 2 * DAY && seeded <= System.currentTimeMillis() - 2 * DAY);
        // No review prompt appears on a first run.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theReviewPromptComesOnceTheIntervalPassedAndItsButtonsAct() {
        SharedPreferences prefs = startAsReturningUser();
        // 36 days back is past the default interval, which the "soon" case below, at 34 days, does
        // not reach.
        prefs.edit().putLong("last_review_request_date", System.currentTimeMillis() - 36 * DAY).commit();
        MainActivity activity = open();

        // Every list the pager makes checks; only the first prompts, and the next waits from now.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ((TabLayout) page(activity).binding.f).getTabAt(2).select();
        settle();
        // Tab 2 makes the pager build another list. Its check sees the date reset by the first
        // prompt, so no second dialog appears.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.review_request_dialog_title), shadowOf(dialog).getTitle().toString());
        // The positive button opens the store page for this package and moves the stored date to
        // the present.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.elberio.retroxel", store.getDataString());
        assertTrue(prefs.getLong("last_review_request_date", 0) > System.currentTimeMillis() - DAY);

        prefs = startAsReturningUser();
        prefs.edit().putLong("last_review_request_date", System.currentTimeMillis() - 36 * DAY).commit();
        open();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The negative button sets review_request_ignore, the flag that the next test shows keeps
        // the prompt away.
        assertTrue(prefs.getBoolean("review_request_ignore", false));
    }

    @Test
    public void noReviewPromptWhenIgnoredPlayedMuchOrTooSoon() {
        // Each case breaks one condition of the prompt, starting from the setup that does prompt:
        // 36 days back and no ignore flag.
        String[] cases = {"ignore", "played", "soon"};
        for (String reason : cases) {
            SharedPreferences prefs = startAsReturningUser();
            // "soon" is 34 days back, inside the default interval; the other cases are 36 days
            // back, outside it.
            long last = System.currentTimeMillis() - (reason.equals("soon") ? 34 : 36) * DAY;
            prefs.edit().putLong("last_review_request_date", last)
                    .putBoolean("review_request_ignore", reason.equals("ignore")).commit();
            // Marking every game played once takes the play count past what the default settings
            // allow.
            if (reason.equals("played")) {
                // The default settings ask players of at most 30 games.
                LanguageManager.getInstance().database.execSQL("UPDATE games SET play_count = 1");
            }
            // Clears the dialog seen in the previous pass, so the null check sees only this pass.
            ShadowAlertDialog.reset();
            open();
            assertNull(reason, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void withoutTheStoreTheUpdateCheckFailsQuietly() {
        startAsReturningUser();
        MainActivity activity = open();
        // With no store connection bound, the update client logs an onError(-9) line. No activity
        // starts, and no game_list_check_update event is logged.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.endsWith("onError(-9)")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("game_list_check_update")));
    }

    @Test
    public void theStoreAnswersOnItsHandlerAndANewerBuildStartsTheUpdate() {
        startAsReturningUser();
        // The connection is bound after the start and before open, so the lists find it when they
        // check.
        UpdateServiceConnection store = connectStore();
        // The store offers the build installed: no update.
        store.availableVersions.put("com.elberio.retroxel", 97);
        MainActivity activity = open();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("game_list_check_update")
                && log.msg.contains("current_version=0.2.43_97") && log.msg.contains("update_available=false")));

        startAsReturningUser();
        store = connectStore();
        // The store offers 99, newer than the installed 97, so the store page for the package is
        // started.
        store.availableVersions.put("com.elberio.retroxel", 99);
        activity = open();
        assertEquals("market://details?id=com.elberio.retroxel", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The store's update service, bound before the lists check for updates. */
    private static UpdateServiceConnection connectStore() {
        AppUpdateSupport.componentHolder = new ComponentHolder(new UpdateContextModule(RuntimeEnvironment.getApplication(), 0));
        AppUpdateClient client = (AppUpdateClient) ((UpdateClientProvider) AppUpdateSupport.componentHolder.provider).get();
        // The connection answers on a main-looper Handler, so its replies run when the test lets
        // the main looper run.
        client.service.connection = new UpdateServiceConnection(new Handler(Looper.getMainLooper()));
        return client.service.connection;
    }
}
