/*
 * Stands in for the contacts provider in Robolectric tests. install registers it under the
 * contacts authority, put adds rows to an in-memory SQLite table, and query answers reads from
 * that table. A phone-lookup URI is answered by walking the table with two cursors in step, one
 * for the requested columns and one for the stored numbers, and keeping each row whose number
 * PhoneNumberUtils.compare matches the URI's last segment. Any other URI goes straight to SQLite
 * with the caller's selection, and writes through the provider interface change nothing.
 */
package com.velrotec.callmoniter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

/**
 * Test host for the contacts provider: one table of people with a number each, answering the
 * phone-lookup filter (numbers compared as the platform does) and phone queries by selection.
 */
public class ContactsFake extends ContentProvider {
    /**
     * Opened in onCreate, which Robolectric runs during setup, so put works only on an instance
     * returned by install.
     */
    private SQLiteDatabase db;

    public static ContactsFake install() {
        return Robolectric.setupContentProvider(ContactsFake.class, ContactsContract.AUTHORITY);
    }

    /** Saves a contact, as the contacts app would. */
    public void put(String name, String number) {
        ContentValues v = new ContentValues();
        v.put("display_name", name);
        v.put("data1", number);
        db.insert("people", null, v);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each installed fake starts with no contacts.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE people (contact_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                + " data1 TEXT, photo_thumb_uri TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A lookup URI ending in phone_lookup/5551234 has "phone_lookup" as its first segment and
        // "5551234" as its last, so number becomes "5551234".
        if (uri.getPathSegments().get(0).equals("phone_lookup")) {
            String number = uri.getLastPathSegment();
            // projection must be non-null here: its length sizes each row, and its names must be
            // columns of the people table.
            MatrixCursor result = new MatrixCursor(projection);
            // Both cursors run the same unfiltered query, so row n of one is row n of the other
            // and the number can be matched to the columns.
            try (Cursor c = db.query("people", projection, null, null, null, null, null);
                 Cursor numbers = db.query("people", new String[]{"data1"}, null, null, null, null, null)) {
                while (c.moveToNext() && numbers.moveToNext()) {
                    if (!PhoneNumberUtils.compare(number, numbers.getString(0))) continue;
                    Object[] row = new Object[projection.length];
                    // Every column is read as a string, so contact_id comes back as text.
                    for (int i = 0; i < row.length; i++) row[i] = c.getString(i);
                    result.addRow(row);
                }
            }
            return result;
        }
        // The path is ignored here, so every other URI reads the one people table.
        return db.query("people", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
