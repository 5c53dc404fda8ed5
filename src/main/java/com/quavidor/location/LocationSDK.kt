package com.quavidor.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.quavidor.location.ui.LocationConsentActivity
import com.quavidor.location.utils.PartnerSdk
import com.quavidor.location.utils.PermissionUtils
import com.quavidor.location.verasetsdk.utils.PreManager

/**
 * Entry point of the location module: the consent step of the host's onboarding, and the switch
 * that turns the partner SDKs on and off. Which partners are on is kept in the module's own store:
 * every partner the app includes is on until a decline or the switch turns it off.
 */
object LocationSDK {

    private const val TAG = "LocationSDK"
    private const val PREFS_NAME = "quavidor_location_sdk"

    private var appContext: Context? = null

    /**
     * The host's next step, waiting while the consent screen is open.
     */
    private var pendingOnboarding: (() -> Unit)? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * Shows the consent screen once; when it was already answered the next step runs at once.
     * The next step always runs on the UI thread.
     */
    fun handleOnboarding(activity: Activity, onComplete: () -> Unit) {
        init(activity)
        activity.runOnUiThread {
            if (PreManager.isConsentShown(activity)) {
                onComplete()
            } else {
                pendingOnboarding = onComplete
                activity.startActivity(Intent(activity, LocationConsentActivity::class.java))
            }
        }
    }

    /**
     * Called by the consent screen when the user has answered (allowed or declined).
     */
    fun onOnboardingFinished() {
        val next = pendingOnboarding
        pendingOnboarding = null
        next?.invoke()
    }

    fun isEnabledSDK(partnerSdk: PartnerSdk): Boolean {
        val context = appContext ?: return false
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean("enabled_" + partnerSdk.name, true)
    }

    fun enableAllSDKDirect() {
        setAllEnabled(true)
    }

    fun disableAllSDKDirect() {
        setAllEnabled(false)
    }

    /**
     * Partners run only with the user's consent (status 2) and the location permission.
     */
    fun initializeAllSDKsSafely() {
        val context = appContext ?: return
        try {
            if (PreManager.getOLConsentStatus(context) == 2 && PermissionUtils.isLocationPermissionGranted(context)) {
                enableAllSDKDirect()
            } else {
                disableAllSDKDirect()
            }
        } catch (e: Exception) {
            Log.e(TAG, "initializeAllSDKsSafely: ${e.message}")
        }
    }

    private fun setAllEnabled(enabled: Boolean) {
        val context = appContext ?: return
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        for (partner in PartnerSdk.values()) {
            editor.putBoolean("enabled_" + partner.name, enabled)
        }
        editor.apply()
        Log.i(TAG, "partner SDKs " + if (enabled) "enabled" else "disabled")
    }
}
