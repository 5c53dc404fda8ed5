/*
 * Implements the abstract database for Room: it creates the reminder and blockNumber tables,
 * checks on open that their on-disk shape matches the entities, and builds each DAO lazily on
 * first access. Room calls createOpenDelegate when opening the file. The delegate's
 * createAllTables sets up a new database, onValidateSchema compares the live tables with the
 * expected ones, and onOpen starts the invalidation tracker, which watches both tables so
 * observers learn of writes to either.
 */
package com.demo.aftercall.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "OVERRIDE_DEPRECATION")
public class AfterCallDatabase_Impl : AfterCallDatabase() {
  /**
   * Lazy, so each DAO is built once on the first reminderDao() or blockNumberDao() call and then
   * shared; lazy's default synchronized mode gives concurrent first callers the same instance.
   */
  private val _reminderDao: Lazy<ReminderDao> = lazy {
    ReminderDao_Impl(this)
  }

  private val _blockNumberDao: Lazy<BlockNumberDao> = lazy {
    BlockNumberDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 must equal the @Database version; the first hash is the schema identity written
    // into room_master_table below, so a later open can compare the file against this schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "7205f4ec73d1dacfd062bda246d5d352", "2299c96f675233abea9fb526602c7cf2") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `time` INTEGER NOT NULL, `color` INTEGER NOT NULL, `mobileNumber` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `blockNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mobileNumber` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single hash row, so running this again
        // overwrites the hash and adds no duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7205f4ec73d1dacfd062bda246d5d352')")
      }

      // Only the two entity tables are dropped and room_master_table stays; used when the database
      // is rebuilt, after which createAllTables recreates them.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `reminder`")
        connection.execSQL("DROP TABLE IF EXISTS `blockNumber`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so the tracker is ready to report changes to reminder and blockNumber
        // before any query relies on it.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsReminder: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, SQL type, notNull, primary-key position (1 for id, 0 for the rest),
        // default value and origin; title and mobileNumber are nullable and time and color are
        // not, matching the CREATE TABLE above.
        _columnsReminder.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReminder.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReminder.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReminder.put("color", TableInfo.Column("color", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReminder.put("mobileNumber", TableInfo.Column("mobileNumber", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReminder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReminder: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReminder: TableInfo = TableInfo("reminder", _columnsReminder, _foreignKeysReminder,
            _indicesReminder)
        // read() describes the table as it exists in the file, and any difference in columns,
        // types, nullability, keys or indices fails validation with an Expected/Found message;
        // blockNumber is checked only after reminder matched.
        val _existingReminder: TableInfo = read(connection, "reminder")
        if (!_infoReminder.equals(_existingReminder)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |reminder(com.demo.aftercall.model.Reminder).
              | Expected:
              |""".trimMargin() + _infoReminder + """
              |
              | Found:
              |""".trimMargin() + _existingReminder)
        }
        val _columnsBlockNumber: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBlockNumber.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockNumber.put("mobileNumber", TableInfo.Column("mobileNumber", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBlockNumber: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBlockNumber: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBlockNumber: TableInfo = TableInfo("blockNumber", _columnsBlockNumber,
            _foreignKeysBlockNumber, _indicesBlockNumber)
        val _existingBlockNumber: TableInfo = read(connection, "blockNumber")
        if (!_infoBlockNumber.equals(_existingBlockNumber)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |blockNumber(com.demo.aftercall.model.BlockNumber).
              | Expected:
              |""".trimMargin() + _infoBlockNumber + """
              |
              | Found:
              |""".trimMargin() + _existingBlockNumber)
        }
        // Reached only when both tables match what the entities expect.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no views or shadow tables, so both maps stay empty and only the two entity tables
    // are observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "reminder", "blockNumber")
  }

  public override fun clearAllTables() {
    // false means no foreign keys are declared, so rows are deleted from both tables without
    // foreign-key handling.
    super.performClear(false, "reminder", "blockNumber")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Each DAO reports the type converters it needs, and Room checks these against the converters
    // registered when the database is built.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ReminderDao::class, ReminderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BlockNumberDao::class, BlockNumberDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migrations are declared, so this set and the migration list below stay empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun reminderDao(): ReminderDao = _reminderDao.value

  public override fun blockNumberDao(): BlockNumberDao = _blockNumberDao.value
}
