/*
 * Room migration from schema 70 to 71 that adds an isDataSharing integer column with default 1 to
 * seven tables, so rows already stored read as 1.
 */
package com.pelmelix.m2sdk;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration70To71 extends Migration {

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Columns added to the first five tables stay nullable; the default only fills rows that
        // already exist and inserts that omit the column.
        database.execSQL(
                "ALTER TABLE mnsi_tbl ADD COLUMN isDataSharing INTEGER DEFAULT 1;"
        );
        database.execSQL(
                "ALTER TABLE location_tbl ADD COLUMN isDataSharing INTEGER DEFAULT 1;"
        );
        database.execSQL(
                "ALTER TABLE wifi_tbl ADD COLUMN isDataSharing INTEGER DEFAULT 1;"
        );
        database.execSQL(
                "ALTER TABLE diagnostics_tbl ADD COLUMN isDataSharing INTEGER DEFAULT 1;"
        );
        database.execSQL(
                "ALTER TABLE no_network_signal_tbl ADD COLUMN isDataSharing INTEGER DEFAULT 1;"
        );
        // Only the two counter tables get NOT NULL; SQLite allows that in ADD COLUMN because a
        // non-null default is supplied.
        database.execSQL(
                "ALTER TABLE CounterInt ADD COLUMN isDataSharing INTEGER NOT NULL DEFAULT 1;"
        );
        database.execSQL(
                "ALTER TABLE CounterLong ADD COLUMN isDataSharing INTEGER NOT NULL DEFAULT 1;"
        );
    }

    public Migration70To71() {
        super(70, 71);
    }
}
