/*
 * Records onboarding milestones and analytics events in a private SharedPreferences file named
 * tracking_preferences. Events go to Firebase Analytics with an empty Bundle. logEventOnce also
 * stores a true flag under the event key, so a later call with the same key sends nothing. Each
 * screen flag reads as true until its matching setter writes false, so a fresh install or cleared
 * app data reports every screen as first-time. The onboarding step is a separate integer, and all
 * writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package photography.blackgallery.android.Utill

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

class AppTrackingManager(private val context: Context) {

    /**
     * Keys in the tracking preference file; an IS_FIRST_TIME_ key that is absent reads as true,
     * and it holds false once its setter has run.
     */
    companion object {
        const val IS_FIRST_TIME_USER = "is_first_time_user"
        const val CURRENT_STEP = "current_step"
        const val IS_FIRST_TIME_LANGUAGE_ACTIVITY = "is_first_time_language_activity"
        const val IS_FIRST_TIME_INTRO_ACTIVITY = "is_first_time_intro_activity"
        const val IS_FIRST_TIME_GET_STARTED_ACTIVITY =
            "is_first_time_get_started_activity"
        const val IS_FIRST_TIME_OVERLAY_PERMISSION_ACTIVITY =
            "is_first_time_overlay_permission_activity"
        const val IS_FIRST_TIME_PERMISSION_ACTIVITY = "is_first_time_permission_activity"
        const val IS_FIRST_TIME_LOCATION_PERMISSION_ACTIVITY =
            "is_first_time_location_permission_activity"
        const val IS_FIRST_TIME_MAIN_ACTIVITY = "is_first_time_main_activity"
        const val IS_FIRST_TIME_LAUNCHER_ACT = "is_first_time_launcher_act"
        const val IS_FIRST_TIME_PERMISSION_INFO_DIALOG =
            "is_first_time_permission_info_dialog"
    }

    private val PREFS_NAME = "tracking_preferences"
    /**
     * Opened once at construction; every getter and setter in this class reads and writes this one
     * file.
     */
    private val preferences: SharedPreferences =
        this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)


    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Sends the event on every call with no dedupe check, unlike logEventOnce.
     */
    fun logEvent(eventKey: String) {
        Log.e("logEventOnce------->", eventKey)
        val bundle = Bundle()
        firebaseAnalytics.logEvent(eventKey, bundle)
    }

    /**
     * Event keys live in the same file as the companion keys, so an eventKey must differ from them
     * or the two flags would overwrite each other. For example, the first call with "x" sends the
     * event and stores x=true, and a second call with "x" finds true and sends nothing.
     */
    fun logEventOnce(eventKey: String, eventName: String) {
        Log.e("logEventOnce------->", eventKey)

        // Check if the event has already been logged
        if (!isEventLogged(eventKey)) {
            // Log the event
            val bundle = Bundle()
            firebaseAnalytics.logEvent(eventKey, bundle)

            // Mark the event as logged in SharedPreferences
            preferences.edit().putBoolean(eventKey, true).apply()
        }
    }

    /**
     * Returns true only after logEventOnce has stored the key; an unknown key returns the default
     * false.
     */
    fun isEventLogged(eventKey: String): Boolean {
        return preferences.getBoolean(eventKey, false)
    }

    // value operations -------------------------------------------------------------------------
    val isFirstTimeUser: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_USER, true)

    /**
     * No method here writes true back, so once this runs, isFirstTimeUser stays false until the
     * app data is cleared.
     */
    fun setUserAsReturning() {
        preferences.edit().putBoolean(IS_FIRST_TIME_USER, false).apply()
    }

    val isFirstTimeLanguageActivity: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_LANGUAGE_ACTIVITY, true)

    fun setLanguageActivityAsVisited() {
        preferences.edit().putBoolean(IS_FIRST_TIME_LANGUAGE_ACTIVITY, false).apply()
    }

    val isFirstTimeIntroActivity: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_INTRO_ACTIVITY, true)

    fun setIntroActivityAsVisited() {
        preferences.edit().putBoolean(IS_FIRST_TIME_INTRO_ACTIVITY, false).apply()
    }

    val isFirstTimeGetStartedActivity: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_GET_STARTED_ACTIVITY, true)

    fun setGetStartedActivityAsVisited() {
        preferences.edit().putBoolean(IS_FIRST_TIME_GET_STARTED_ACTIVITY, false).apply()
    }

    val isFirstTimeOverlayPermissionActivity: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_OVERLAY_PERMISSION_ACTIVITY, true)

    fun setOverlayPermissionActivityAsVisited() {
        preferences.edit().putBoolean(IS_FIRST_TIME_OVERLAY_PERMISSION_ACTIVITY, false).apply()
    }

    val isFirstTimePermissionActivity: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_PERMISSION_ACTIVITY, true)

    fun setPermissionActivityAsVisited() {
        preferences.edit().putBoolean(IS_FIRST_TIME_PERMISSION_ACTIVITY, false).apply()
    }

    val isFirstTimeLocationPermissionActivity: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_LOCATION_PERMISSION_ACTIVITY, true)

    fun setLocationPermissionActivityAsVisited() {
        preferences.edit().putBoolean(IS_FIRST_TIME_LOCATION_PERMISSION_ACTIVITY, false).apply()
    }

    val isFirstTimeMainActivity: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_MAIN_ACTIVITY, true)

    fun setMainActivityAsVisited() {
        preferences.edit().putBoolean(IS_FIRST_TIME_MAIN_ACTIVITY, false).apply()
    }

    val isFirstTimeLauncher: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_LAUNCHER_ACT, true)

    /**
     * Writes false for the launcher key, the same pattern as the visited setters, which is what
     * makes isFirstTimeLauncher turn false.
     */
    fun setUserAsLauncher() {
        preferences.edit().putBoolean(IS_FIRST_TIME_LAUNCHER_ACT, false).apply()
    }

    val isFirstTimePermissionInfoDialog: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_PERMISSION_INFO_DIALOG, true)

    fun setPermissionInfoDialogAsVisited() {
        preferences.edit().putBoolean(IS_FIRST_TIME_PERMISSION_INFO_DIALOG, false).apply()
    }

    // multiple steps
    fun saveUserProgressStep(step: Int) {
        // Overwrites the stored step with no range check, so any Int, including 0 or a negative
        // value, is kept as given.
        preferences.edit().putInt(CURRENT_STEP, step).apply()
    }

    /**
     * Returns 1 when no step has been saved, so a new user starts at step 1 and not 0.
     */
    val userProgressStep: Int
        get() = preferences.getInt(CURRENT_STEP, 1)
}
