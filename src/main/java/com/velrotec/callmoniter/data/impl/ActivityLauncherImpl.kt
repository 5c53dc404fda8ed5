/*
 * Opens CallerIdActivity 200 ms after being called, passing the event id and the call details as
 * JSON. In a finally block it then clears the shared transaction id, stops the phone call service
 * and the worker, and removes the overlay view stored in Companion. That teardown runs whether or
 * not the activity started.
 */
package com.velrotec.callmoniter.data.impl

import android.content.Context
import android.content.Intent
import android.os.Handler

import com.velrotec.callmoniter.domain.entity.CallDetails
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.callmoniter.presentation.activity.CallerIdActivity
import com.velrotec.callmoniter.presentation.interfaces.IWorkerActivator
import com.velrotec.callmoniter.presentation.service.ServiceFactory
import com.velrotec.callmoniter.presentation.service.ServiceLauncher
import com.velrotec.utils.Companion
import com.velrotec.utils.logE
import com.velrotec.utils.logI
import com.google.gson.Gson

class ActivityLauncherImpl : ActivityLauncher {

    /* private function removing view */
    private fun removeOverlay() {
        // Any exception is logged and swallowed, because this runs inside the finally block.
        // removeView is only called while the view is attached, since WindowManager throws for a
        // view it does not hold.
        try {
            val overlayState = Companion
            overlayState.overlayView?.let { view ->
                logI("view.isAttachedToWindow = ${view.isAttachedToWindow}")
                if (view.isAttachedToWindow) {
                    overlayState.windowManager?.removeView(view)
                }
                overlayState.overlayView = null
                overlayState.windowManager = null
                logI("✅ Overlay cleaned up successfully")
            }
        } catch (e: Exception) {
            logE("💥 Error removing overlay: ${e.message}")
        }
    }

    /**
     * Created on first use and then reused by this instance.
     */
    private val workerActivator: IWorkerActivator by lazy {
        ServiceFactory.createWorkerActivator()
    }

    override fun launchAfterCallActivity(context: Context, eventID: String, callDetails: CallDetails) {
        // The block runs on the main thread after 200 ms, so the context passed in must still be
        // usable then.
        Handler(context.mainLooper).postDelayed({
            try{
                val intent = Intent(context, CallerIdActivity::class.java).apply {
                    putExtra("EXTRA_EVENT_ID", eventID)
                    // Call details travel as a Gson JSON string, so the receiving side must parse
                    // them with the same class.
                    putExtra("EXTRA_CALL_DETAILS", Gson().toJson(callDetails))
                    // NEW_TASK is required when starting an activity from a non-Activity context
                    // such as a service. SINGLE_TOP reuses an instance already on top instead of
                    // stacking another.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
                }
                logI("Launching CallerIdActivity in background for unlock")
                context.startActivity(intent)
            } finally {
                // Cleanup runs even if startActivity throws, and the exception still propagates
                // afterwards. Clearing transactionId ends the current event in the shared
                // CallStatePrams.
                CallStatePrams.transactionId = ""

                ServiceLauncher.stopPhoneCallService(context)
                workerActivator.stopServiceWhenIdle(context)
                removeOverlay()
            }
        }, 200)
    }
}
