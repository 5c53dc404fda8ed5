/*
 * Stores and clears values under the keys of PreferenceKey in SharedPreferences. Each write uses
 * its own editor and apply, so changes are written asynchronously one key at a time.
 */
package com.pelmelix.m2sdk

import android.content.SharedPreferences

/**
 * Writes preference values into Android's [SharedPreferences].
 */
internal class PreferencesWriter(private val preferences: SharedPreferences) {

    /**
     * Removes only the keys listed in PreferenceKey.keys; other entries in the file remain.
     */
    fun clearAll() {
        for (prefferenceKey in PreferenceKey.keys) {
            var editor = preferences.edit()
            editor.remove(prefferenceKey.key).apply()
        }
    }

    /**
     * A Double is stored as a Float, losing precision. A List is joined with ", ", and null falls
     * to the else branch and is stored as the string "null".
     */
    fun putValue(key: PreferenceKey, value: Any?) {
        val prefKey = key.key
        when (value) {
            is Boolean -> preferences.edit().putBoolean(prefKey, value).apply()
            is Int -> preferences.edit().putInt(prefKey, value).apply()
            is Float -> preferences.edit().putFloat(prefKey, value).apply()
            is Double -> preferences.edit().putFloat(prefKey, value.toFloat()).apply()
            is Long -> preferences.edit().putLong(prefKey, value).apply()
            is List<*> -> preferences.edit().putString(prefKey, value.joinToString()).apply()
            else -> preferences.edit().putString(prefKey, value.toString()).apply()
        }
    }
}
