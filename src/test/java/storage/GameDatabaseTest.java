/*
 * Tests of the game database behind the LanguageManager classes: several accessors share one
 * manager, a reload in the stored language keeps play counts, genre tabs are sorted by name, and
 * search works within a tab. setUp points LoadStateAction's static preferences at AppPrefs and
 * initializes the storage-package LanguageManager that the other tests read from.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import app.action.LoadStateAction;
import app.data.GameItem;
import app.reward.AppInitializer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // saveStringPref writes through these static fields, so they must be set before the test
        // saves a language.
        LoadStateAction.preferences = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        LoadStateAction.editor = LoadStateAction.preferences.edit();
        // Resolves to storage.LanguageManager, the class in this test's package.
        LanguageManager.init(app);
    }

    /**
     * The first matching game's name, or null if the id is missing.
     */
    private static String name(ArrayList<GameItem> games, String id) {
        for (GameItem game : games) if (game.gameId.equals(id)) return game.name;
        return null;
    }

    /** Changing the language from settings reloads the names and keeps what was played. */
    @Test
    public void reloadInStoredLanguageKeepsPlayCounts() throws Exception {
        languages.LanguageManager manager = languages.LanguageManager.getInstance();
        // The three getInstance calls and the storage manager's database field all refer to one
        // object.
        assertSame(manager, app.data.LanguageManager.getInstance());
        assertSame(manager, language.LanguageManager.getInstance());
        assertSame(manager, LanguageManager.getInstance().database);
        assertEquals("Jumpy Joe", name(manager.getGames(2), "pl01"));
        // Sets a play count directly, so the check below can show that the reload keeps it.
        manager.db.execSQL("UPDATE games SET play_count = 7 WHERE game_id = 'pl01'");

        LoadStateAction.saveStringPref("language", "ko");
        // The loader reads the stored "ko" and returns 35, the same game count that getGames(0)
        // gives below.
        assertEquals(35, new languages.LanguageLoader(manager, 2).load());

        ArrayList<GameItem> all = manager.getGames(0);
        assertEquals("점피 조", name(all, "pl01"));
        // No Korean name in the file: the English one stands.
        assertEquals("Brick Brawl", name(all, "ac03"));
        // A total of 7 means only pl01's count is left and the reload reset nothing.
        try (Cursor cursor = manager.db.rawQuery("SELECT SUM(play_count) FROM games", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(7, cursor.getInt(0));
        }
    }

    @Test
    public void tabsListGenresByName() {
        app.data.LanguageManager manager = app.data.LanguageManager.getInstance();
        // Tab 1 has 25 games ordered by name, from Axe Storm to Wolf Fang.
        ArrayList<GameItem> action = manager.getGamesForTab(1);
        assertEquals(25, action.size());
        assertEquals("Axe Storm", action.get(0).name);
        assertEquals("Wolf Fang", action.get(24).name);
        assertEquals(35, manager.getGames(0).size());
        // Tab 5 has no games.
        assertTrue(manager.getGamesForTab(5).isEmpty());
        // The splash's legacy-row check finds nothing in the shipped data.
        try (Cursor cursor = manager.database.rawQuery(
                "SELECT 1 FROM games WHERE game_id = ? AND game_genre = ?",
                new String[]{"3wonders", "Platformer"})) {
            assertFalse(cursor.moveToFirst());
        }
    }

    @Test
    public void searchIgnoresCaseAndSpacesWithinTheTab() {
        app.data.LanguageManager manager = app.data.LanguageManager.getInstance();
        // The keyword is a shared field on AppInitializer that getGamesByCategory reads; "FANG"
        // matches 2 games in tab 1 regardless of case.
        AppInitializer.instance.searchKeyword = "FANG";
        assertEquals(2, manager.getGamesByCategory(1).size());
        AppInitializer.instance.searchKeyword = "wolf fang";
        assertEquals("ac25", manager.getGamesByCategory(0).get(0).gameId);
        // The keyword matches only within its tab, so tab 3 gives nothing.
        assertTrue(manager.getGamesByCategory(3).isEmpty());
        // An empty keyword gives the whole tab, 25 games.
        AppInitializer.instance.searchKeyword = "";
        assertEquals(25, manager.getGamesByCategory(1).size());
    }
}
