/*
 * Looks up a device contact through ContactsContract and returns a Contact with name, number,
 * contact id and thumbnail URI, or null. getContactByNumber queries PhoneLookup only.
 * getContactByNameOrNumber tries the number first, then falls back to an exact display-name match
 * over phone rows. Both return null without read-contacts permission, and both read only the first
 * cursor row.
 */
package com.velrotec.callmoniter.data.impl

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log

import com.velrotec.callmoniter.data.repository.ContactRepository
import com.velrotec.callmoniter.domain.entity.Contact
import com.velrotec.utils.hasReadContactPermission

class ContactRepositoryImpl : ContactRepository {

    /**
     * Null when permission is missing, the number is empty, the provider returns no cursor or the
     * cursor has no row. Query exceptions are not caught here, unlike in getContactByNameOrNumber.
     */
    override fun getContactByNumber(context: Context, number: String): Contact? {
        if (!context.hasReadContactPermission()) {
            return null
        }
        if (number.isEmpty()) return null

        // Use Uri.encode to handle spaces and special characters properly
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(number)
        )
        // getColumnIndexOrThrow below throws if any of these columns is absent from the lookup
        // cursor.
        val projection = arrayOf(
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI,
            ContactsContract.Contacts.Photo.CONTACT_ID
        )
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        // use closes the cursor even if a getter throws. The Contact carries the caller's number
        // as passed, not the stored format.
        return cursor?.use {
            if (it.moveToFirst()) {
                val name = it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
                val id = it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts.Photo.CONTACT_ID))
                // getString returns null for a contact without a thumbnail, so photoUri may be
                // null.
                val photoUri = it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI))
                Contact(name, number, id, photoUri)
            } else {
                null
            }
        }
    }

    override fun getContactByNameOrNumber(context: Context, name: String?, number: String?): Contact? {
        if (!context.hasReadContactPermission()) {
            Log.e("ContactRepository", "Permission to read contacts is missing.")
            return null
        }

        // With both inputs null or empty, the method returns before touching the provider.
        if (name.isNullOrEmpty() && number.isNullOrEmpty()) {
            return null
        }

        // Search by phone number using PhoneLookup (handles formatting variations)
        if (!number.isNullOrEmpty()) {
            try {
                val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
                val projection = arrayOf(
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI,
                    ContactsContract.Contacts.Photo.CONTACT_ID
                )
                // The return inside use is a non-local return from the whole method, and use still
                // closes the cursor. With no row, control falls through to the name search.
                context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
                        val contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.Photo.CONTACT_ID))
                        val photoUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI))
                        return Contact(contactName, number, contactId, photoUri)
                    }
                }
            } catch (e: Exception) {
                // Logged and swallowed so the name search still gets a chance.
                Log.e("ContactRepository", "Error querying contacts by number", e)
            }
        }

        // Search by name using exact match
        if (!name.isNullOrEmpty()) {
            try {
                val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                )
                // The name is bound as a parameter and compared with plain equality. For example,
                // "Ann" does not match "Ann Lee".
                val selection = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} = ?"
                val selectionArgs = arrayOf(name)
                context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Phone data has one row per number, and no sort order is given, so a
                        // contact with several numbers yields whichever row the provider returns
                        // first.
                        val contactNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        val contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                        val photoUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI))
                        // Pairs the caller's name with the stored number.
                        return Contact(name, contactNumber, contactId, photoUri)
                    }
                }
            } catch (e: Exception) {
                Log.e("ContactRepository", "Error querying contacts by name", e)
            }
        }

        // Reached when neither search found a row, or both threw.
        return null
    }
}
