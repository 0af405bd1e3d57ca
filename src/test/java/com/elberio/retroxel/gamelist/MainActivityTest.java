/*
 * Robolectric tests of MainActivity as a returning user sees it, built on the MainScreen helpers.
 * startAsReturningUser resets the app state and reruns its start, and open builds the activity and
 * settles the background list loads. page and list then find the genre page and its tab lists. The
 * tests cover the built screen, consent passed to AppLovin, starting offline, the stored language
 * and shop tab, navigation with back, search, and genre switching. The JVM default locale is
 * restored after each test, so a test that switches language does not carry it into the next.
 */
package com.elberio.retroxel.gamelist;

import static com.elberio.retroxel.gamelist.MainScreen.list;
import static com.elberio.retroxel.gamelist.MainScreen.names;
import static com.elberio.retroxel.gamelist.MainScreen.open;
import static com.elberio.retroxel.gamelist.MainScreen.page;
import static com.elberio.retroxel.gamelist.MainScreen.settle;
import static com.elberio.retroxel.gamelist.MainScreen.startAsReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.action.LoadStateAction;
import app.gamelist2.GameListFragment;
import app.gamelist2.GameListPageFragment;
import app.reward.AppInitializer;
import app.shop2.ShopFragment;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.elberio.retroxel.R;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import compat.ToolbarBar;

import java.util.List;
import java.util.Locale;

import navigation.NavigationBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import tags.FragmentTags;

import ui.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Read once when the class loads, before any test runs, so every test restores the same value.
     */
    private static final Locale DEFAULT_LOCALE = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(DEFAULT_LOCALE);
    }

    @Test
    public void theMainScreenBuildsWithItsToolbarNavigationBannerAndFirstGenrePage() {
        startAsReturningUser();
        MainActivity activity = open();

        // The toolbar is the action bar, its own title hidden behind the platform and genre text.
        assertTrue(activity.getSupportActionBar() instanceof ToolbarBar);
        // The toolbar's own title is null, so only txtPlatformName shows, in "platform · genre"
        // form.
        assertNull(((Toolbar) activity.binding.toolbar).getTitle());
        assertEquals("Console games · Latest games", activity.binding.txtPlatformName.getText().toString());
        EditText searchText = activity.binding.searchView.findViewById(R.id.search_src_text);
        assertEquals(activity.getString(R.string.search_hint), searchText.getHint().toString());
        // The default settings keep the shop tab off.
        Menu menu = ((NavigationBar) activity.binding.navView).getMenu();
        // Two items with the shop tab off; the shop item is absent from the menu, not just hidden.
        assertEquals(2, menu.size());
        assertNull(menu.findItem(R.id.shopProductFragment));
        // A non-null request means the banner was asked to load.
        assertNotNull(((AdView) activity.binding.adView).request);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("ad_banner_loaded")));
        // The first genre page's view sits directly in the activity's container.
        assertTrue(page(activity).mView.getParent() == activity.binding.container);
        // Tagged FragmentTags.tagFor(0), the tag page() looks up while AppInitializer.instance.idx
        // is 0.
        assertEquals(FragmentTags.tagFor(0), page(activity).mTag);
        // The consent stand-in needs none, which counts as given.
        assertEquals(Boolean.TRUE, AppLovinPrivacySettings.hasUserConsent);
        // The first tab's list has settled with 10 games.
        assertEquals(10, list(activity, 0).games.size());
    }

    @Test
    public void theAdNetworkGetsConsentOnlyOnceTheUserGivesIt() {
        // Fetched before the app's start, and setting its consentStatus field decides what the
        // next open sees.
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        startAsReturningUser();
        // With the status UNKNOWN, the ad network is told no consent.
        consent.consentStatus = ConsentInformation.ConsentStatus.UNKNOWN;
        open();
        assertEquals(Boolean.FALSE, AppLovinPrivacySettings.hasUserConsent);
        // The consent form opens, and the consent given in it reaches the ad network.
        consent.consentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        open();
        assertEquals(Boolean.TRUE, AppLovinPrivacySettings.hasUserConsent);
        // Sets the status back to NOT_REQUIRED for the tests that follow.
        consent.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    @Test
    public void offlineTheScreenToastsAndLogsButStillBuilds() {
        startAsReturningUser();
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what makes the screen treat the device as offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        MainActivity activity = open();
        assertEquals(activity.getString(R.string.нет_соединения), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("error_main_disconnect")));
        // The page is still added even though the connectivity check failed.
        assertNotNull(page(activity));
    }

    @Test
    public void theStoredLanguageAndShopTabShapeTheScreen() {
        startAsReturningUser();
        // Stored before open, so the activity reads both values while it is created.
        LoadStateAction.saveStringPref("language", "ko");
        // app_setting holds JSON; shopTab.isEnabled set to true adds the shop item to the
        // navigation menu.
        LoadStateAction.saveStringPref("app_setting", "{\"shopTab\":{\"isEnabled\":true,\"version\":1}}");

        MainActivity activity = open();
        // The activity's configuration takes the stored language, not the device's.
        assertEquals("ko", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNotNull(((NavigationBar) activity.binding.navView).getMenu().findItem(R.id.shopProductFragment));
    }

    @Test
    public void theNavigationOpensSettingsAndShopAndBackReturnsToTheGames() {
        startAsReturningUser();
        LoadStateAction.saveStringPref("app_setting", "{\"shopTab\":{\"isEnabled\":true,\"version\":1}}");
        MainActivity activity = open();
        NavigationBar navView = (NavigationBar) activity.binding.navView;

        // settle after each selection lets the fragment transaction and any list loads finish
        // before the check.
        navView.setSelectedItemId(R.id.settingsFragment);
        settle();
        assertTrue(shown(activity) instanceof SettingsFragment);
        navView.setSelectedItemId(R.id.shopProductFragment);
        settle();
        assertTrue(shown(activity) instanceof ShopFragment);

        // The first back goes from the shop to the game page instead of closing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(shown(activity) instanceof GameListPageFragment);
        assertFalse(activity.isFinishing());
        // On the game page, back finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSearchListsTheHitsOfTheCurrentTabOrSaysThereAreNone() {
        startAsReturningUser();
        MainActivity activity = open();
        SearchView searchView = (SearchView) activity.binding.searchView;
        GameListFragment all = list(activity, 0);

        // Case and spaces do not count.
        searchView.setQuery("axe STORM", true);
        // The keyword is stored with its spaces removed and its case kept, while the match ignores
        // case.
        assertEquals("axeSTORM", AppInitializer.instance.searchKeyword);
        // Exactly one of the 10 loaded games matches.
        assertEquals(List.of("Axe Storm"), names(all));

        searchView.setQuery("zzz", true);
        assertTrue(all.games.isEmpty());
        // An empty result shows the no_matching_apps string instead of rows.
        assertEquals(activity.getString(R.string.no_matching_apps), ((TextView) all.binding.d).getText().toString());
    }

    @Test
    public void aNewGenreRetitlesAndReplacesThePageAndTheSameGenreChangesNothing() {
        startAsReturningUser();
        MainActivity activity = open();
        // A nonzero game_id is set first, so the switch can be seen to reset it to 0.
        AppInitializer.instance.game_id = 2;

        GameListPageFragment genre = new GameListPageFragment();
        // Index 3 with nav_games: idx becomes 3, the genre part of the title becomes that string,
        // and the given fragment becomes the page.
        activity.switchGenre(genre, 3, R.string.nav_games);
        settle();
        assertEquals(3, AppInitializer.instance.idx);
        assertEquals(0, AppInitializer.instance.game_id);
        assertEquals("Console games · Games", activity.binding.txtPlatformName.getText().toString());
        // page() now finds the new fragment under FragmentTags.tagFor(3).
        assertSame(genre, page(activity));
        assertSame(genre, shown(activity));

        // Same index 3 with a different title string, so the switch is ignored and neither the
        // page nor the title changes.
        activity.switchGenre(new GameListPageFragment(), 3, R.string.단말기_본체_게임);
        settle();
        assertSame(genre, shown(activity));
        assertEquals("Console games · Games", activity.binding.txtPlatformName.getText().toString());
    }

    /**
     * Returns the first added fragment whose container is R.id.container, or null if there is
     * none.
     */
    private static fragment.Fragment shown(MainActivity activity) {
        for (fragment.Fragment fragment : activity.getSupportFragmentManager().mFragmentStore.mAdded) {
            if (fragment.mContainerId == R.id.container) {
                return fragment;
            }
        }
        return null;
    }
}
