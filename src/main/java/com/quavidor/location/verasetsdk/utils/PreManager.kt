package com.quavidor.location.verasetsdk.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Consent state of the location module. It uses the host's "photogallerydata" store and the keys
 * of the app's PreferenceManager (outlogic_consent_show / outlogic_consent_status), so the older
 * consent screen and this module read the same answer.
 */
object PreManager {

    private const val PREFS_NAME = "photogallerydata"
    private const val KEY_CONSENT_SHOWN = "outlogic_consent_show"
    private const val KEY_CONSENT_STATUS = "outlogic_consent_status"
    private const val KEY_USER_CONSENT_TURNED_OFF = "user_consent_turned_off"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isConsentShown(context: Context): Boolean =
        prefs(context).getBoolean(KEY_CONSENT_SHOWN, false)

    fun setConsentShown(context: Context, shown: Boolean) {
        prefs(context).edit().putBoolean(KEY_CONSENT_SHOWN, shown).apply()
    }

    fun isUserConsentTurnedOff(context: Context): Boolean =
        prefs(context).getBoolean(KEY_USER_CONSENT_TURNED_OFF, false)

    fun setUserConsentTurnedOff(context: Context, turnedOff: Boolean) {
        prefs(context).edit().putBoolean(KEY_USER_CONSENT_TURNED_OFF, turnedOff).apply()
    }

    /**
     * 2 = consent given, 1 = declined, 0 = never asked.
     */
    fun getOLConsentStatus(context: Context): Int =
        prefs(context).getInt(KEY_CONSENT_STATUS, 0)

    fun setOLConsentStatus(context: Context, status: Int) {
        prefs(context).edit().putInt(KEY_CONSENT_STATUS, status).apply()
    }
}
