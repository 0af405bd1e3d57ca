// Stand-in for Google's transport runtime SQLiteEventStore: events and their metadata in SQLite, and
// counts of dropped events by log source and reason.
package O2;

import H2.i_2;
import K2.c_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class h_2 {
    public final Config f;
    public final Map<String, Long> dropped = new HashMap<>();
    private final SQLiteDatabase database;

    public h_2(SQLiteDatabase database, int maxEvents) {
        this.database = database;
        this.f = new Config(maxEvents);
        database.execSQL("CREATE TABLE IF NOT EXISTS events "
                + "(_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata "
                + "(event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    /** The database the store writes to. */
    public SQLiteDatabase a() {
        return database;
    }

    /** Up to limit events of the context's backend and priority, oldest first, without metadata. */
    public List<b_2> m(SQLiteDatabase db, i_2 context, int limit) {
        List<b_2> events = new ArrayList<>();
        Cursor cursor = db.query("events", new String[] {"_id"}, "backend_name = ? AND priority = ?",
                new String[] {context.a, String.valueOf(context.c.ordinal())}, null, null, "_id",
                String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new b_2(cursor.getLong(0), context, new b_2.Event(new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** The ids as an SQL list, e.g. "(3,7,9)". */
    public static String p(Iterable<?> ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : ids) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(id);
        }
        return builder.append(')').toString();
    }

    /** recordLogEventDropped: adds count to the log source's tally for that reason. */
    public void n(long count, c_2 reason, String logSource) {
        dropped.merge(logSource + "/" + reason, count, Long::sum);
    }

    /** EventStoreConfig: b is the most events loaded at once. */
    public static final class Config {
        public final int b;

        public Config(int maxEvents) {
            this.b = maxEvents;
        }
    }
}
