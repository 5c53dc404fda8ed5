package com.velrotec.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

/**
 * Settings of the caller-ID module, kept in SharedPreferences. Each item is read with get() and
 * written with set(v). The host app fills the look and the ad ids at start (Companion.prefs).
 */
class PreferencesManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("cdo_sdk_preferences", Context.MODE_PRIVATE)

    /**
     * One stored value; the type of the default decides how it is stored.
     */
    inner class Pref<T>(private val key: String, private val defaultValue: T) {

        @Suppress("UNCHECKED_CAST")
        fun get(): T = when (defaultValue) {
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            else -> preferences.getString(key, defaultValue as String?)
        } as T

        fun set(value: T) {
            val editor = preferences.edit()
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Float -> editor.putFloat(key, value)
                is Long -> editor.putLong(key, value)
                else -> editor.putString(key, value as String?)
            }
            editor.apply()
        }
    }

    // Switches
    val isCDOEnabled = Pref("isCDOEnabled", true)
    val isEventEnable = Pref("isEventEnable", false)
    val isSubscribed = Pref("isSubscribed", false)
    val isAdmobEnable = Pref("isAdmobEnable", true)
    val isApplovinEnable = Pref("isApplovinEnable", false)
    val isCustomFragmentAvailable = Pref("isCustomFragmentAvailable", false)
    val isFirstEventFire = Pref("isFirstEventFire", false)
    val isNightTheme = Pref("isNightTheme", false)
    val isAutoStartNeed = Pref("isAutoStartNeed", true)

    // State of the last call
    val isMissedCall = Pref("isMissedCall", false)
    val isIncoming = Pref("isIncoming", false)
    val isOutgoing = Pref("isOutgoing", false)

    // Host classes (fully qualified names)
    val customFragment = Pref("customFragment", "")
    val overlayActivity = Pref("overlayActivity", "")

    // Locale, place and time zone for the weather widget
    val languageCode = Pref("languageCode", "")
    val timeZone = Pref("timeZone", "")
    val latitude = Pref("latitude", 0f)
    val longitude = Pref("longitude", 0f)

    // Ad unit ids and keys
    val applovinSdkKey = Pref("applovinSdkKey", "")
    val adMobBannerId = Pref("adMobBannerId", "")
    val adMobMediumRectangleId = Pref("adMobMediumRectangleId", "")
    val appLovinBannerId = Pref("appLovinBannerId", "")

    // Events server base URL (the events API paths resolve under it); on this machine the local
    // stand-in server of stubs/ on the loopback address, never the named host
    val eventsBaseUrl = Pref("eventsBaseUrl", "http://127.0.0.1:8765/")

    // Icons (drawable ids) and font (font id, -1 for none)
    val notificationIconResId = Pref("notificationIconResId", 0)
    val customFragmentIcon = Pref("customFragmentIcon", 0)
    val messageFragmentIcon = Pref("messageFragmentIcon", 0)
    val reminderFragmentIcon = Pref("reminderFragmentIcon", 0)
    val optionFragmentIcon = Pref("optionFragmentIcon", 0)
    val fontResId = Pref("fontResId", -1)

    // Colours (ARGB)
    val tabBgColor = Pref("tabBgColor", Color.WHITE)
    val tabIndicatorColor = Pref("tabIndicatorColor", Color.BLACK)
    val tabIconColor = Pref("tabIconColor", Color.BLACK)
    val themeColor = Pref("themeColor", -14313729)
    val buttonColor = Pref("buttonColor", -14313729)
    val buttonTextColor = Pref("buttonTextColor", Color.WHITE)
}
