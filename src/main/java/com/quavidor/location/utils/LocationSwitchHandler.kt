/*
 * Keeps a consent switch in step with location permission and the stored consent flags, and starts
 * or stops every partner SDK to match. On binding, the switch is checked only if permission is
 * granted, consent has been shown and the user has not turned it off. Each user toggle goes
 * through onSwitchChangedByUser. That path either asks the host, through the callback, to open the
 * consent screen, or shows confirmation dialogs that end in a switch reset or in starting or
 * stopping the SDKs. Changes made in code go through safeSwitchUpdate, which raises
 * ignoreSwitchEvent so the listener does not treat them as user input.
 */
package com.quavidor.location.utils

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import com.quavidor.location.LocationSDK
import com.quavidor.location.R
import com.quavidor.location.ui.LocationConsentActivity
import com.quavidor.location.ui.dialog.LocationConsentDialog
import com.quavidor.location.verasetsdk.utils.PreManager

class LocationSwitchHandler(
    private val activity: Activity,
    private val callback: LocationSwitchCallback
) {
    /**
     * Null until bindSwitch runs; before that, switch updates only persist the preference.
     */
    private var boundSwitch: SwitchCompat? = null
    /**
     * True only during safeSwitchUpdate; it stops programmatic isChecked writes from re-entering
     * the user flows.
     */
    private var ignoreSwitchEvent = false

    fun bindSwitch(boundSwitch: SwitchCompat) {
        this.boundSwitch = boundSwitch
        // If a permission or preference read throws, the trace is printed and the switch keeps its
        // current state.
        try {
            this.boundSwitch?.isChecked =
                PermissionUtils.isLocationPermissionGranted(activity) && PreManager.isConsentShown(activity) && !PreManager.isUserConsentTurnedOff(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The listener is registered after the initial isChecked write, so that write does not
        // start a consent flow.
        this.boundSwitch?.setOnCheckedChangeListener { _, mIsChecked ->
            if (!ignoreSwitchEvent) onSwitchChangedByUser(mIsChecked)
        }
    }

    /**
     * Example: switching on without permission opens the consent screen through the callback, and
     * the switch stays checked until a later update changes it.
     */
    fun onSwitchChangedByUser(mIsChecked: Boolean) {
        val mIsLocPermGranted = PermissionUtils.isLocationPermissionGranted(activity)
        if (mIsChecked) handleTurnOnFlow(mIsLocPermGranted)
        else handleTurnOffFlow(mIsLocPermGranted)
    }

    fun onDirectPermissionGranted() {
        safeSwitchUpdate(true)
        callback.onLocationPermissionGranted()
        startAllSDKs()
    }

    fun onDirectPermissionDenied(isFromPrivacySettings: Boolean) {
        safeSwitchUpdate(false)
        callback.onLocationPermissionDenied(isFromPrivacySettings)
        stopAllSDKs()
    }

    /**
     * Without permission, the switch simply goes back off and the turned-off flag is stored, with
     * no dialogs. Otherwise two dialogs run in a chain. A true result from either one re-checks
     * the switch. Only false from both runs onDirectPermissionDenied, which stops every SDK.
     */
    private fun handleTurnOffFlow(mIsLocPermGranted: Boolean) {
        if (!mIsLocPermGranted) {
            safeSwitchUpdate(false)
            return
        }
        LocationConsentDialog(
            activity,
            activity.getString(R.string.loc_sdk_location_permission),
            activity.getString(R.string.loc_sdk_dialog_description_location_permission),
            activity.getString(R.string.loc_sdk_keep_it),
            activity.getString(R.string.loc_sdk_proceed)
        ) { isProceeding ->
            if (isProceeding) {
                safeSwitchUpdate(true)
                return@LocationConsentDialog
            }
            LocationConsentDialog(
                activity,
                activity.getString(R.string.loc_sdk_location_turn_off_title),
                activity.getString(R.string.loc_sdk_location_turn_off_info),
                activity.getString(R.string.loc_sdk_keep_it),
                activity.getString(R.string.loc_sdk_proceed)
            ) { isProceeding1 ->
                if (isProceeding1) {
                    safeSwitchUpdate(true)
                } else {
                    onDirectPermissionDenied(false)
                }
            }.show()
        }.show()
    }

    /**
     * Without permission, this method only passes the intent, with the privacy-settings extra set
     * to true, to the host. With permission, the consent dialog decides: if the user agrees, the
     * SDKs start; if not, the switch is reset to off.
     */
    private fun handleTurnOnFlow(mIsLocPermGranted: Boolean) {
        if (!mIsLocPermGranted) {
            val intent = Intent(activity, LocationConsentActivity::class.java).apply {
                putExtra(LocationConstants.IS_LOCATION_PAGE_FROM_PRIVACY_SETTINGS, true)
            }
            /**
             * Open LOCATION CONSENT ACTIVITY and request device location permissions from the user
             */
            callback.onRequestLocationPermissionScreen(intent)
        } else {
            LocationConsentDialog(activity) { isAgreed ->
                if (!isAgreed) {
                    safeSwitchUpdate(false)
                } else {
                    onDirectPermissionGranted()
                }
            }.show()
        }
    }

    /**
     * The flag wraps the write so the listener ignores it. The stored turned-off flag is the
     * inverse of mIsChecked.
     */
    private fun safeSwitchUpdate(mIsChecked: Boolean) {
        ignoreSwitchEvent = true
        boundSwitch?.isChecked = mIsChecked
        PreManager.setUserConsentTurnedOff(activity, !mIsChecked)
        ignoreSwitchEvent = false
    }

    /**
     * The consent flags are written before the SDKs are enabled.
     */
    private fun startAllSDKs() {
        PreManager.setConsentShown(activity, true)
        PreManager.setOLConsentStatus(activity, 2)

        /**
         * Start Device Location SDK use case
         */

        LocationSDK.enableAllSDKDirect()
    }

    /**
     * Clears the consent-shown flag and stores status 1 before disabling the SDKs.
     */
    private fun stopAllSDKs() {
        PreManager.setConsentShown(activity, false)
        PreManager.setOLConsentStatus(activity, 1)

        /**
         * Stop Device Location SDK use case
         */

        LocationSDK.disableAllSDKDirect()
    }

    /**
     * Implemented by the host to open the consent screen and to react to the final grant or
     * denial.
     */
    interface LocationSwitchCallback {
        fun onRequestLocationPermissionScreen(intent: Intent)
        fun onLocationPermissionGranted()
        fun onLocationPermissionDenied(isFromPrivacySettings: Boolean)
    }
}
