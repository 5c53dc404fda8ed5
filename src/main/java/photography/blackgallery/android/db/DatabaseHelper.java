/*
 * Keeps two SQLite tables in a file named gallery.db under Utils.directorypath. tabUser holds a
 * coin count and an adfree flag per user, and tabApp holds one coin value per package name. Every
 * public method opens the database lazily through getReadableDatabase or getWritableDatabase. Most
 * of them catch exceptions, print them and return a neutral value such as false, 0, an empty list
 * or a default UserItem. Inserts first check with isAppExist or isExistUser, so tabApp keeps one
 * row per package name and getUser creates a user row when the id is absent.
 */
package photography.blackgallery.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import photography.blackgallery.android.Utill.Utils;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops both tables, so every
     * stored coin, user and package row is lost.
     */
    private static final int DATABASE_VERSION = 5;
    public static final String DATABASE_NAME = "gallery.db";



    public DatabaseHelper(Context context) {
        // The database name passed on is a path under Utils.directorypath, not a bare file name,
        // and checkDataBase builds the same path to look for the file.
        super(context, Utils.directorypath + File.separator + DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static boolean checkDataBase(Context context) {
        // Only checks that the file exists; it does not open the database or create it.
        return context.getDatabasePath(Utils.directorypath + '/'+ DATABASE_NAME).exists();
    }

    public void deleteAndCreateAdsTable() {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // Dropping and recreating the table clears every package row; the CREATE statement
            // matches AdItem.CREATE_TABLE. A failure is printed and ignored, so callers cannot
            // tell whether the table was reset.
            writableDatabase.execSQL("DROP TABLE IF EXISTS tabApp");
            writableDatabase.execSQL("CREATE TABLE tabApp(id INTEGER PRIMARY KEY AUTOINCREMENT,coin INTEGER,pkname TEXT )");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean deleteApp(String packageName) {
        boolean deleted = false;
        // The existence check comes first, so an unknown package returns false without a delete.
        if (isAppExist(packageName)) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // a failed delete is reported as not deleted
            int deletedRows = 0;
            int result = 0;
            try {
                result = writableDatabase.delete(AdItem.TABLE_NAME, "pkname=?", new String[]{String.valueOf(packageName)});
                deletedRows = result;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // Gives true only when at least one row was removed; if delete throws, deletedRows
            // stays 0.
            if (deletedRows > 0) {
                deleted = true;
                return deleted;
            }
        }
        return deleted;
    }

    public ArrayList<String> getAllApp() {
        ArrayList<String> packageNames = new ArrayList<>();
        String[] columns = {AdItem.COLUMN_ID, AdItem.COLUMN_PKNAME, AdItem.COLUMN_COIN};
        // There is no ORDER BY, so SQLite decides the order of the names. An empty table gives an
        // empty list, and an error while reading returns the names gathered before it.
        Cursor cursor = getWritableDatabase().query(AdItem.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        packageNames.add(cursor.getString(cursor.getColumnIndex(AdItem.COLUMN_PKNAME)));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                cursor.close();
                e.printStackTrace();
            }
        }
        return packageNames;
    }

    public int getTotalCoin() {
        String[] columns = {AdItem.COLUMN_ID, AdItem.COLUMN_PKNAME, AdItem.COLUMN_COIN};
        int total = 0;
        Cursor cursor = getWritableDatabase().query(AdItem.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Adds the coin column of each row into an int, so rows holding 10 and 25
                        // give 35. An empty table gives 0, and a sum beyond Integer.MAX_VALUE
                        // wraps around.
                        total += cursor.getInt(cursor.getColumnIndex(AdItem.COLUMN_COIN));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                cursor.close();
                e.printStackTrace();
            }
        }
        return total;
    }

    /**
     * When userId has no row, this inserts a user with 0 coins and adfree "false", then returns
     * that new row, or a default UserItem when the insert fails.
     */
    public UserItem getUser(long userId) {
        UserItem userItem;
        if (isExistUser(userId)) {
            // Runs only after isExistUser has found a row, but getCount is still checked in case
            // the query returns no row.
            Cursor cursor = getReadableDatabase().query("tabUser", new String[]{"id", "coin", "adfree"}, "id=?", new String[]{String.valueOf(userId)}, null, null, null, null);
            UserItem foundItem = new UserItem();
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    if (cursor.getCount() > 0) {
                        foundItem = new UserItem(cursor.getInt(cursor.getColumnIndex("id")), cursor.getInt(cursor.getColumnIndex("coin")), cursor.getString(cursor.getColumnIndex("adfree")));
                    }
                    cursor.close();
                } catch (Exception e) {
                    cursor.close();
                    e.printStackTrace();
                }
            }
            return foundItem;
        }
        // SQLiteDatabase.insert returns -1 on failure, so this initial value also stands for an
        // insert that threw.
        long newId = -1;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("coin", Integer.valueOf(0));
            contentValues.put("adfree", "false");
            newId = getWritableDatabase().insert("tabUser", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The new row gets the next AUTOINCREMENT id, not userId. On a freshly created table,
        // getUser(7) inserts a row and returns a UserItem with id 1, 0 coins and adfree "false".
        userItem = newId == -1 ? new UserItem() : new UserItem((int) newId, 0, "false");
        return userItem;
    }

    public int getUserCount(long userId) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = getReadableDatabase().query("tabUser", new String[]{"id", "coin", "adfree"}, "id=?", new String[]{String.valueOf(userId)}, null, null, null, null);
            if (cursor != null) {
                // Since id is the primary key, the count is 0 or 1. If the query throws, 0 is
                // returned.
                count = cursor.getCount();
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    public long insertApp(int coin, String packageName) {
        if (isAppExist(packageName)) {
            // Returns 0 for a package that is already stored. With AUTOINCREMENT no new row gets
            // id 0, so callers can tell this result apart from a fresh insert id or the -1 of a
            // failed insert.
            return 0;
        }
        Log.e("TAG", "insertApp: " + packageName + " >> " + coin);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(AdItem.COLUMN_COIN, Integer.valueOf(coin));
        contentValues.put(AdItem.COLUMN_PKNAME, packageName);
        return writableDatabase.insert(AdItem.TABLE_NAME, null, contentValues);
    }

    public void insertUser(int coin, String adFree) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("coin", Integer.valueOf(coin));
            contentValues.put("adfree", adFree);
            // Always inserts a new row with a fresh id and never checks for an existing user. A
            // failure is printed and the method returns normally.
            writableDatabase.insert("tabUser", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAppExist(String packageName) {
        boolean exists = false;
        // LIMIT 1 caps the count at 1, so the method gives true when any row has this package
        // name.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT coin FROM tabApp WHERE pkname=? LIMIT 1", new String[]{String.valueOf(packageName)});
        if (rawQuery != null) {
            try {
                if (rawQuery.getCount() > 0) {
                    exists = true;
                }
                rawQuery.close();
            } catch (Exception e) {
                rawQuery.close();
                e.printStackTrace();
            }
        }
        return exists;
    }

    public boolean isExistUser(long userId) {
        Cursor rawQuery = null;
        try {
            rawQuery = getWritableDatabase().rawQuery("SELECT coin FROM tabUser WHERE id='" + userId + "' LIMIT 1", null);
            if (rawQuery != null) {
                // moveToFirst succeeds only when the query returned a row, so its result is the
                // existence answer. Any exception gives false.
                boolean moveToFirst = rawQuery.moveToFirst();
                rawQuery.close();
                return moveToFirst;
            }
            return false;
        } catch (Exception e) {
            if (rawQuery != null) {
                rawQuery.close();
            }
            e.printStackTrace();
            return false;
        }
    }

    public void onCreate(SQLiteDatabase database) {
        // Runs only when the database file is first created. tabUser's schema is written inline
        // here, and tabApp comes from AdItem.CREATE_TABLE.
        database.execSQL("CREATE TABLE tabUser(id INTEGER PRIMARY KEY AUTOINCREMENT,coin INTEGER,adfree TEXT )");
        database.execSQL(AdItem.CREATE_TABLE);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        // Write-ahead logging is turned off before the base class finishes opening, so the
        // database uses SQLite's rollback journal.
        database.disableWriteAheadLogging();
        super.onOpen(database);
    }

    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Ignores oldVersion and newVersion. Any upgrade, for example from 4 to 5, wipes both
        // tables and then recreates them empty through onCreate.
        database.execSQL("DROP TABLE IF EXISTS tabUser");
        database.execSQL("DROP TABLE IF EXISTS tabApp");
        onCreate(database);
    }

    public int updateUser(int id, int coin, String adFree) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("coin", Integer.valueOf(coin));
        contentValues.put("adfree", adFree);
        // Returns the number of rows changed, 0 when no user has this id, and does not insert a
        // missing user.
        return writableDatabase.update("tabUser", contentValues, "id = ?", new String[]{String.valueOf(id)});
    }
}
