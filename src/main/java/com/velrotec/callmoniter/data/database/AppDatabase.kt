/*
 * Defines the Room database that holds the events table, along with the chain of schema migrations
 * that brings an installed database from version 1 up to 6. getDatabase builds one shared instance
 * under double-checked locking and registers every migration, so Room runs them in sequence when
 * it opens an older file: a version 3 file goes through 3→4, then 4→5, then 5→6. Each migration
 * either adds NOT NULL text columns with an empty-string default, or rebuilds the table by
 * creating a copy, moving rows across column by column, dropping the original and restoring the
 * unique index on transactionId. eventDao exposes the data access object, whose implementation
 * Room generates.
 */
package com.velrotec.callmoniter.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velrotec.callmoniter.domain.entity.Event

/**
 * The version here must equal the end version of the last registered migration, so a new schema
 * change means raising this number and adding a matching Migration to the builder. With
 * exportSchema false, no schema JSON file is written at build time.
 */
@Database(entities = [Event::class], version = 6, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the body of this method; callers reach the DAO only through an instance
     * returned by getDatabase.
     */
    abstract fun eventDao(): EventDao

    companion object {
        /**
         * Volatile makes a value written inside the lock visible to threads that read INSTANCE on
         * the unlocked fast path.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Concurrent first calls still produce a single database, and every later call returns
         * that same object without taking the lock.
         */
        fun getDatabase(context: Context): AppDatabase {
            // The unlocked read handles the common case once the database exists; only callers
            // that saw null go on to contend for the lock.
            return INSTANCE ?: synchronized(this) {
                // A second check is needed because another thread may have built the database
                // while this one waited on the lock. The return leaves getDatabase itself, since
                // both let and synchronized are inline.
                INSTANCE?.let { return it }
                // Using the application context keeps the long-lived singleton from holding a
                // shorter-lived context such as an Activity. No destructive fallback is set, so if
                // an old version has no migration path, Room fails to open the file rather than
                // wiping its rows.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                )
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
                .build()
                // The instance is published before the lock is released, so any thread that
                // acquires the lock next sees it at the inner check.
                INSTANCE = instance
                // The block's last expression is its value, and that value becomes the result of
                // getDatabase on the first call.
                instance
            }
        }
    }
}

// Migration from version 1 to 2: Add adFailedError column
val MIGRATION_1_2 = object : Migration(1, 2) {
    // SQLite only accepts ADD COLUMN ... NOT NULL when a non-null default is given. Every existing
    // row therefore gets an empty string, which later rebuilds copy as-is.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add new column with default empty string for existing rows
        database.execSQL("ALTER TABLE events ADD COLUMN adFailedError TEXT NOT NULL DEFAULT ''")
    }
}

// Migration from version 2 to 3: Convert adCache to TEXT, add isInAppPurchased and bgStatus
val MIGRATION_2_3 = object : Migration(2, 3) {
    // SQLite's ALTER TABLE cannot change a column's type, so the table is rebuilt: create
    // events_new, copy the rows, drop events, then rename. The INSERT column list and the SELECT
    // expressions match by position, so adding or moving a column means editing both lists at the
    // same place. COALESCE replaces only NULL, so an adFailedError holding the empty string from
    // version 2 stays empty. The adCache CASE maps 1 to 'true', 0 to 'false', NULL to 'undefined',
    // and keeps any other stored value unchanged.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create new table with updated schema
        database.execSQL("""
            CREATE TABLE events_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                deviceId TEXT NOT NULL DEFAULT 'undefined',
                transactionId TEXT NOT NULL DEFAULT 'undefined',
                packageName TEXT NOT NULL DEFAULT 'undefined',
                brand TEXT NOT NULL DEFAULT 'undefined',
                model TEXT NOT NULL DEFAULT 'undefined',
                osVersion TEXT NOT NULL DEFAULT 'undefined',
                permission INTEGER NOT NULL DEFAULT 0,
                cdoOpenTimeStamp TEXT NOT NULL DEFAULT 'undefined',
                day TEXT NOT NULL DEFAULT 'undefined',
                appVersion TEXT NOT NULL DEFAULT 'undefined',
                sdkVersion TEXT NOT NULL DEFAULT 'undefined',
                internet TEXT NOT NULL DEFAULT 'undefined',
                phoneStatus TEXT NOT NULL DEFAULT 'undefined',
                admobRequestTime TEXT NOT NULL DEFAULT 'undefined',
                admobLoadedTime TEXT NOT NULL DEFAULT 'undefined',
                admobFailedTime TEXT NOT NULL DEFAULT 'undefined',
                admobShowTime TEXT NOT NULL DEFAULT 'undefined',
                metaRequestTime TEXT NOT NULL DEFAULT 'undefined',
                metaLoadedTime TEXT NOT NULL DEFAULT 'undefined',
                metaFailedTime TEXT NOT NULL DEFAULT 'undefined',
                metaShowTime TEXT NOT NULL DEFAULT 'undefined',
                appLovinRequestTime TEXT NOT NULL DEFAULT 'undefined',
                appLovinLoadedTime TEXT NOT NULL DEFAULT 'undefined',
                appLovinFailedTime TEXT NOT NULL DEFAULT 'undefined',
                appLovinShowTime TEXT NOT NULL DEFAULT 'undefined',
                adFailedError TEXT NOT NULL DEFAULT 'undefined',
                adNetwork TEXT NOT NULL DEFAULT 'undefined',
                adType TEXT NOT NULL DEFAULT 'undefined',
                adCache TEXT NOT NULL DEFAULT 'undefined', -- Changed from INTEGER to TEXT
                isInAppPurchased TEXT NOT NULL DEFAULT 'undefined', -- New column
                bgStatus TEXT NOT NULL DEFAULT 'undefined', -- New column
                isSynced INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent())

        // Copy existing data from old table to new table, converting adCache values
        database.execSQL("""
            INSERT INTO events_new (
                id, deviceId, transactionId, packageName, brand, model, osVersion, permission,
                cdoOpenTimeStamp, day, appVersion, sdkVersion, internet, phoneStatus,
                admobRequestTime, admobLoadedTime, admobFailedTime, admobShowTime,
                metaRequestTime, metaLoadedTime, metaFailedTime, metaShowTime,
                appLovinRequestTime, appLovinLoadedTime, appLovinFailedTime, appLovinShowTime,
                adFailedError, adNetwork, adType, adCache, isInAppPurchased, bgStatus, isSynced
            )
            SELECT 
                id, 
                COALESCE(deviceId, 'undefined'), 
                COALESCE(transactionId, 'undefined'), 
                COALESCE(packageName, 'undefined'), 
                COALESCE(brand, 'undefined'), 
                COALESCE(model, 'undefined'), 
                COALESCE(osVersion, 'undefined'), 
                permission,
                COALESCE(cdoOpenTimeStamp, 'undefined'), 
                COALESCE(day, 'undefined'), 
                COALESCE(appVersion, 'undefined'), 
                COALESCE(sdkVersion, 'undefined'), 
                COALESCE(internet, 'undefined'), 
                COALESCE(phoneStatus, 'undefined'),
                COALESCE(admobRequestTime, 'undefined'), 
                COALESCE(admobLoadedTime, 'undefined'), 
                COALESCE(admobFailedTime, 'undefined'), 
                COALESCE(admobShowTime, 'undefined'),
                COALESCE(metaRequestTime, 'undefined'), 
                COALESCE(metaLoadedTime, 'undefined'), 
                COALESCE(metaFailedTime, 'undefined'), 
                COALESCE(metaShowTime, 'undefined'),
                COALESCE(appLovinRequestTime, 'undefined'), 
                COALESCE(appLovinLoadedTime, 'undefined'), 
                COALESCE(appLovinFailedTime, 'undefined'), 
                COALESCE(appLovinShowTime, 'undefined'),
                COALESCE(adFailedError, 'undefined'), 
                COALESCE(adNetwork, 'undefined'), 
                COALESCE(adType, 'undefined'),
                CASE 
                    WHEN adCache = 1 THEN 'true' 
                    WHEN adCache = 0 THEN 'false' 
                    ELSE COALESCE(adCache, 'undefined') 
                END,
                'undefined', -- Default for isInAppPurchased
                'undefined', -- Default for bgStatus
                isSynced
            FROM events
        """.trimIndent())

        // Drop old table
        database.execSQL("DROP TABLE events")

        // Rename new table to original name
        database.execSQL("ALTER TABLE events_new RENAME TO events")

        // Recreate unique index
        database.execSQL("DROP INDEX IF EXISTS index_events_transactionId")
        // Dropping events already removed its indexes, so IF EXISTS lets the preceding DROP INDEX
        // succeed when that name is already gone. Once the index is in place, a second row with
        // the same transactionId fails the insert.
        database.execSQL("CREATE UNIQUE INDEX index_events_transactionId ON events (transactionId)")
    }
}

// Migration from version 3 to 4: Add cdoClosedTime, cdoClosedAdsStatus, and deviceInfo columns
val MIGRATION_3_4 = object : Migration(3, 4) {
    // SQLite adds one column per ALTER TABLE statement, so each column needs its own call. Rows
    // present at version 3 end with '' in all three columns, not 'undefined'.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add cdoClosedTime column with default empty string for existing rows
        database.execSQL("ALTER TABLE events ADD COLUMN cdoClosedTime TEXT NOT NULL DEFAULT ''")
        
        // Add cdoClosedAdsStatus column with default empty string for existing rows
        database.execSQL("ALTER TABLE events ADD COLUMN cdoClosedAdsStatus TEXT NOT NULL DEFAULT ''")
        
        // Add deviceInfo column with default empty string for existing rows
        database.execSQL("ALTER TABLE events ADD COLUMN deviceInfo TEXT NOT NULL DEFAULT ''")
    }
}

// Migration from version 4 to 5: Add isCDOEnabled, MIUI_Permission, and internetType columns
val MIGRATION_4_5 = object : Migration(4, 5) {
    // This follows the same pattern as the 3→4 step. A row present at version 4 gets isCDOEnabled,
    // MIUI_Permission and internetType set to '', and the 5→6 copy keeps those values.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add isCDOEnabled column with default empty string for existing rows
        database.execSQL("ALTER TABLE events ADD COLUMN isCDOEnabled TEXT NOT NULL DEFAULT ''")
        
        // Add MIUI_Permission column with default empty string for existing rows
        database.execSQL("ALTER TABLE events ADD COLUMN MIUI_Permission TEXT NOT NULL DEFAULT ''")
        
        // Add internetType column with default empty string for existing rows
        database.execSQL("ALTER TABLE events ADD COLUMN internetType TEXT NOT NULL DEFAULT ''")
    }
}
/**
 * The table is rebuilt so every column defaults to 'undefined' for new inserts. Order matters:
 * renaming moves index_events_transactionId onto events_old. Dropping events_old frees that name
 * before the final CREATE UNIQUE INDEX; creating it earlier would fail on the duplicate name. Ids
 * are copied explicitly, so existing rows keep their keys, and AUTOINCREMENT continues above the
 * largest copied id. MIUI_Permission and internetType, added in version 5, are copied too.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    // Every column is copied straight from events_old without COALESCE, so stored values carry
    // over exactly, including '' values written by earlier ADD COLUMN defaults. The 'undefined'
    // defaults apply only to rows inserted later without a value for that column. As in the 2→3
    // rebuild, the INSERT and SELECT lists pair columns by position, so both must change together.
    override fun migrate(database: SupportSQLiteDatabase) {

        // 1) Rename old table
        database.execSQL("ALTER TABLE events RENAME TO events_old")

        // 2) Create new table with updated schema
        database.execSQL("""
            CREATE TABLE events (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                deviceId TEXT NOT NULL DEFAULT 'undefined',
                transactionId TEXT NOT NULL DEFAULT 'undefined',
                packageName TEXT NOT NULL DEFAULT 'undefined',
                brand TEXT NOT NULL DEFAULT 'undefined',
                model TEXT NOT NULL DEFAULT 'undefined',
                osVersion TEXT NOT NULL DEFAULT 'undefined',
                permission INTEGER NOT NULL DEFAULT 0,
                cdoOpenTimeStamp TEXT NOT NULL DEFAULT 'undefined',
                day TEXT NOT NULL DEFAULT 'undefined',
                appVersion TEXT NOT NULL DEFAULT 'undefined',
                sdkVersion TEXT NOT NULL DEFAULT 'undefined',
                internet TEXT NOT NULL DEFAULT 'undefined',
                phoneStatus TEXT NOT NULL DEFAULT 'undefined',
                admobRequestTime TEXT NOT NULL DEFAULT 'undefined',
                admobLoadedTime TEXT NOT NULL DEFAULT 'undefined',
                admobFailedTime TEXT NOT NULL DEFAULT 'undefined',
                admobShowTime TEXT NOT NULL DEFAULT 'undefined',
                metaRequestTime TEXT NOT NULL DEFAULT 'undefined',
                metaLoadedTime TEXT NOT NULL DEFAULT 'undefined',
                metaFailedTime TEXT NOT NULL DEFAULT 'undefined',
                metaShowTime TEXT NOT NULL DEFAULT 'undefined',
                appLovinRequestTime TEXT NOT NULL DEFAULT 'undefined',
                appLovinLoadedTime TEXT NOT NULL DEFAULT 'undefined',
                appLovinFailedTime TEXT NOT NULL DEFAULT 'undefined',
                appLovinShowTime TEXT NOT NULL DEFAULT 'undefined',
                adFailedError TEXT NOT NULL DEFAULT 'undefined',
                adNetwork TEXT NOT NULL DEFAULT 'undefined',
                adType TEXT NOT NULL DEFAULT 'undefined',
                adCache TEXT NOT NULL DEFAULT 'undefined',
                isInAppPurchased TEXT NOT NULL DEFAULT 'undefined',
                bgStatus TEXT NOT NULL DEFAULT 'undefined',
                cdoClosedTime TEXT NOT NULL DEFAULT 'undefined',
                cdoClosedAdsStatus TEXT NOT NULL DEFAULT 'undefined',
                deviceInfo TEXT NOT NULL DEFAULT 'undefined',
                isCDOEnabled TEXT NOT NULL DEFAULT 'undefined',
                MIUI_Permission TEXT NOT NULL DEFAULT 'undefined',
                internetType TEXT NOT NULL DEFAULT 'undefined',
                isSynced INTEGER NOT NULL DEFAULT 0
            )
        """)

        // 3) Copy old data → map missing columns to DEFAULTS

        database.execSQL("""
            INSERT INTO events (
                id, deviceId, transactionId, packageName, brand, model, osVersion,
                permission, cdoOpenTimeStamp, day, appVersion, sdkVersion,
                internet, phoneStatus, admobRequestTime, admobLoadedTime, admobFailedTime,
                admobShowTime, metaRequestTime, metaLoadedTime, metaFailedTime,
                metaShowTime, appLovinRequestTime, appLovinLoadedTime, appLovinFailedTime,
                appLovinShowTime, adFailedError, adNetwork, adType, adCache,
                isInAppPurchased, bgStatus, cdoClosedTime, cdoClosedAdsStatus,
                deviceInfo, isCDOEnabled, MIUI_Permission, internetType, isSynced
            )
            SELECT
                id, deviceId, transactionId, packageName, brand, model, osVersion,
                permission, cdoOpenTimeStamp, day, appVersion, sdkVersion,
                internet, phoneStatus, admobRequestTime, admobLoadedTime, admobFailedTime,
                admobShowTime, metaRequestTime, metaLoadedTime, metaFailedTime,
                metaShowTime, appLovinRequestTime, appLovinLoadedTime, appLovinFailedTime,
                appLovinShowTime, adFailedError, adNetwork, adType, adCache,
                isInAppPurchased, bgStatus, cdoClosedTime, cdoClosedAdsStatus,
                deviceInfo, isCDOEnabled,

                -- both came in version 5 (MIGRATION_4_5) → copy them
                MIUI_Permission,
                internetType,

                isSynced
            FROM events_old
        """)

        // 4) Drop old table
        database.execSQL("DROP TABLE events_old")

        // 5) Recreate unique index
        database.execSQL("CREATE UNIQUE INDEX index_events_transactionId ON events (transactionId)")
    }
}
