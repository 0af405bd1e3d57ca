package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.action.InsertCoinAction;
import app.action.LoadStateAction;
import app.analytics.Analytics;
import app.reward.AppInitializer;

import com.elberio.retroxel.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * The game database: one SQLite table of the games in the chosen language, filled from
 * res/raw/games.csv. storage, language and languages.LanguageManager are subclasses of this one
 * class, and the one instance that storage.LanguageManager.init makes is all four at once.
 */
public class LanguageManager extends SQLiteOpenHelper {

    /** Game list tabs in the order of their titles: tab 0 lists every genre. */
    public static final String[] CATEGORIES = {null, "Action", "Platformer", "Puzzle", "Shooter"};

    public static final String SCHEMA = "CREATE TABLE games (game_id TEXT PRIMARY KEY,"
            + " game_name TEXT NOT NULL, game_genre TEXT NOT NULL, search TEXT NOT NULL,"
            + " play_count INTEGER NOT NULL DEFAULT 0)";

    /** Set by storage.LanguageManager.init; read through each name's getInstance. */
    public static LanguageManager instance;

    public final Context context;
    /** Open for the whole process; the list screens query it directly. */
    public final SQLiteDatabase database;
    public final SQLiteDatabase db;

    public LanguageManager(Context context) {
        super(context, "games.db", null, 1);
        this.context = context;
        database = getWritableDatabase();
        db = database;
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    /** The stored language, or "en" before one is stored. */
    public static String savedLanguage() {
        SharedPreferences prefs = LoadStateAction.preferences;
        return prefs != null ? prefs.getString("language", "en") : "en";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCHEMA);
        try {
            fill(db, savedLanguage());
        } catch (IOException e) {
            // The table stays empty; the splash reloads an empty list.
            Analytics.logError("Failed to fill the game database.", e);
        }
    }

    /** Rebuilds the table, search names included, and reports the outcome. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        InsertCoinAction outcome = new InsertCoinAction();
        try {
            db.execSQL("DROP TABLE IF EXISTS games");
            db.execSQL(SCHEMA);
            fill(db, savedLanguage());
            outcome.onSuccess();
        } catch (Exception e) {
            outcome.onError();
        }
    }

    /** Replaces every row with the shipped games in language, keeping each game's play count. */
    public final int loadGames(String language) throws IOException {
        return fill(database, language);
    }

    /**
     * The file's header names the name columns by language code; an unknown language or an empty
     * cell takes the English name (column 2).
     */
    public final int fill(SQLiteDatabase db, String language) throws IOException {
        ArrayList<String[]> rows = new ArrayList<>();
        int column;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.games), StandardCharsets.UTF_8))) {
            column = Math.max(2, Arrays.asList(reader.readLine().split(",", -1)).indexOf(language));
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty()) rows.add(line.split(",", -1));
            }
        }
        db.beginTransaction();
        try {
            HashMap<String, Integer> playCounts = new HashMap<>();
            try (Cursor cursor = db.rawQuery("SELECT game_id, play_count FROM games", null)) {
                while (cursor.moveToNext()) playCounts.put(cursor.getString(0), cursor.getInt(1));
            }
            db.delete("games", null, null);
            for (String[] row : rows) {
                String name = column < row.length && !row[column].isEmpty() ? row[column] : row[2];
                ContentValues values = new ContentValues();
                values.put("game_id", row[0]);
                values.put("game_genre", row[1]);
                values.put("game_name", name);
                values.put("search", searchForm(name));
                Integer playCount = playCounts.get(row[0]);
                values.put("play_count", playCount != null ? playCount : 0);
                db.insertOrThrow("games", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rows.size();
    }

    /** Names and keywords are matched without case and spaces. */
    public static String searchForm(String text) {
        return text.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /** Every game of the tab, by name; an unknown tab is empty. */
    public final ArrayList<GameItem> getGames(int category) {
        return query(category, null);
    }

    public final ArrayList<GameItem> getGamesForTab(int tab) {
        return query(tab, null);
    }

    /** The tab's games, narrowed to the submitted search (AppInitializer's version) when one is set. */
    public final ArrayList<GameItem> getGamesByCategory(int category) {
        String keyword = AppInitializer.instance.searchKeyword;
        return query(category, keyword == null || keyword.isEmpty() ? null : searchForm(keyword));
    }

    public final ArrayList<GameItem> query(int category, String keyword) {
        ArrayList<GameItem> games = new ArrayList<>();
        if (category < 0 || category >= CATEGORIES.length) return games;
        ArrayList<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder(
                "SELECT game_id, game_name, game_genre, play_count FROM games WHERE 1");
        if (CATEGORIES[category] != null) {
            sql.append(" AND game_genre = ?");
            args.add(CATEGORIES[category]);
        }
        if (keyword != null) {
            sql.append(" AND instr(search, ?) > 0");
            args.add(keyword);
        }
        sql.append(" ORDER BY game_name COLLATE NOCASE");
        try (Cursor cursor = database.rawQuery(sql.toString(), args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                games.add(new GameItem(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getInt(3)));
            }
        }
        return games;
    }
}
