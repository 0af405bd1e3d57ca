// Stand-in for a WorkManager DAO built over its Room database.
package app.analytics;

import androidx.work.impl.WorkDatabase_Impl;

public final class DatabaseAccessor {
    public final WorkDatabase_Impl database;
    public final int kind;

    public DatabaseAccessor(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
