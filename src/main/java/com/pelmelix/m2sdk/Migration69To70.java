/*
 * Room migration from schema 69 to 70 that deduplicates diagnostics rows by startTest, then
 * indexes startTest as unique.
 */
package com.pelmelix.m2sdk;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration69To70 extends Migration {

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Keeps the smallest id per startTest, so ids 4 and 9 sharing one value leave 4; this must
        // run first or the unique index fails.
        database.execSQL(
                "DELETE FROM diagnostics_tbl WHERE id NOT IN (    SELECT id FROM (        SELECT MIN(id) AS id         FROM diagnostics_tbl         GROUP BY startTest    ));"
        );
        database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS index_diagnostics_tbl_startTest ON diagnostics_tbl(startTest)"
        );
    }

    public Migration69To70() {
        super(69, 70);
    }
}
