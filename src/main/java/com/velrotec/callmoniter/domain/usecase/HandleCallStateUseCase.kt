/*
 * Turns phone-state broadcasts into call-type flags saved in preferences, and passes ad preloading
 * and overlay-permission notices on to the injected helpers. handleCallState maps the broadcast's
 * state string to a TelephonyManager state number and hands it to onCallStateChanged, which
 * compares it with the previous state kept in Companion.lastState. Ringing and off-hook record the
 * call start time in CallStatePrams. When the call returns to idle, the previous state and
 * Companion.isIncoming decide whether it is saved as missed, incoming or outgoing.
 */
package com.velrotec.callmoniter.domain.usecase

import android.content.Context
import android.telephony.TelephonyManager
import com.velrotec.callmoniter.domain.entity.CallEvent
import com.velrotec.callmoniter.platform.AdsManager
import com.velrotec.callmoniter.platform.NotificationHelper
import com.velrotec.utils.Companion

class HandleCallStateUseCase(
    private val adsManager: AdsManager,
    private val notificationHelper: NotificationHelper
) {
    fun preLoadBannerAd(context: Context, eventId: String) {
        adsManager.preloadBannerAd(context, eventId)
    }

    fun handleCallState(context: Context, event: CallEvent) {

        // These numbers equal CALL_STATE_IDLE (0), CALL_STATE_RINGING (1) and CALL_STATE_OFFHOOK
        // (2), which onCallStateChanged compares against, and any other string counts as idle.
        val state = when (event.state) {
            TelephonyManager.EXTRA_STATE_IDLE -> 0
            TelephonyManager.EXTRA_STATE_OFFHOOK -> 2
            TelephonyManager.EXTRA_STATE_RINGING -> 1
            else -> 0
        }
        onCallStateChanged(context, state)
    }
    private fun onCallStateChanged(context: Context, state: Int) {
        // Repeated broadcasts for the same state are ignored, so each transition is handled once.
        if (Companion.lastState == state) return
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                Companion.isIncoming = true
                CallStatePrams.callStartTime = System.currentTimeMillis()
                CallStatePrams.isActivityOpen = false
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                // Off-hook straight from idle is a call the user dialed. Off-hook after ringing is
                // an answered incoming call, which keeps the start time recorded when it rang.
                if (Companion.lastState != TelephonyManager.CALL_STATE_RINGING) {
                    Companion.isIncoming = false
                    CallStatePrams.callStartTime = System.currentTimeMillis()
                }
                CallStatePrams.isActivityOpen = false
            }

            TelephonyManager.CALL_STATE_IDLE -> {

                // For example, ringing then idle saves a missed call, ringing then off-hook then
                // idle saves incoming, and idle then off-hook then idle saves outgoing.
                if (Companion.lastState == TelephonyManager.CALL_STATE_RINGING) {
                    // rang and went idle without being answered
                    Companion.prefs.isMissedCall.set(true)
                    Companion.prefs.isIncoming.set(false)
                    Companion.prefs.isOutgoing.set(false)

                } else {
                    if (Companion.isIncoming) {
                        Companion.prefs.isMissedCall.set(false)
                        Companion.prefs.isIncoming.set(true)
                        Companion.prefs.isOutgoing.set(false)
                    } else {
                        Companion.prefs.isMissedCall.set(false)
                        Companion.prefs.isIncoming.set(false)
                        Companion.prefs.isOutgoing.set(true)

                    }
                }
            }
        }
        // Updated only after the branches, so they can still read the previous state.
        Companion.lastState = state
    }
    fun handleOverlayPermission(context: Context) {
        notificationHelper.showOverlayPermissionNotification(context)
    }
}
