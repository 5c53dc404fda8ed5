/*
 * Holds process-wide mutable state: preferences, the last call state with an incoming flag, and
 * the current overlay window and view.
 */
package com.velrotec.utils

import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager

class Companion {
    companion object {
        /**
         * Must be assigned before first read, for example by applySdkFont, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var prefs: PreferencesManager
        var lastState = TelephonyManager.CALL_STATE_IDLE
        var isIncoming = false
        var windowManager: WindowManager? = null
        var overlayView: View? = null
    }
}
