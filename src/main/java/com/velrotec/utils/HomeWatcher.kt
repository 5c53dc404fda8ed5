/*
 * Detects home and recent-apps presses by listening for the close-system-dialogs broadcast and
 * passing its "homekey" or "recentapps" reason on to a weakly held listener. Callers get the
 * single shared instance from getInstance. initialize and setOnHomePressedListener must run before
 * startWatch, because startWatch registers nothing until both a context and a receiver exist.
 * stopWatch unregisters the receiver, and destroyInstance stops watching and drops the shared
 * instance.
 */
package com.velrotec.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class HomeWatcher private constructor() {

    private var context: Context? = null
    /**
     * Held weakly so the long-lived singleton does not keep the listener alive; once it is
     * collected, callbacks are skipped.
     */
    private var mListener: WeakReference<OnHomePressedListener?>? = null
    private var mReceiver: InnerReceiver? = null
    private var isRegistered = false
    private val mFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)

    fun initialize(context: Context) {
        // Keeps the application context so the singleton holds no reference to a shorter-lived
        // context.
        this.context = context.applicationContext
    }

    fun setOnHomePressedListener(listener: OnHomePressedListener?) {
        mListener = if (listener != null) WeakReference(listener) else null
        if (mReceiver == null) {
            mReceiver = InnerReceiver()
        }
    }

    fun startWatch(): Boolean {
        try {
            if (!isRegistered && mReceiver != null && context != null) {
                // isRegistered guards against registering twice; if this call throws, the flag
                // stays false and false is returned.
                ContextCompat.registerReceiver(context!!, mReceiver!!, mFilter, ContextCompat.RECEIVER_EXPORTED)
                isRegistered = true
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun stopWatch(): Boolean {
        try {
            if (isRegistered && mReceiver != null && context != null) {
                context!!.unregisterReceiver(mReceiver)
                isRegistered = false
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun removeListener() {
        mListener = null
    }

    fun isWatching(): Boolean {
        return isRegistered
    }

    inner class InnerReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    val listener = mListener?.get()
                    val reason = intent.getStringExtra("reason")

                    // Any other reason, or a missing extra, is ignored.
                    when (reason) {
                        "homekey" -> {
                            listener?.onHomePressed()
                        }
                        "recentapps" -> {
                            listener?.onHomeLongPressed()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @Volatile
        private var sharedInstance: HomeWatcher? = null

        fun getInstance(): HomeWatcher {
            // Double-checked locking: the volatile read comes first, then a second check under the
            // lock ensures only one instance is created.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: HomeWatcher().also { sharedInstance = it }
            }
        }

        fun destroyInstance() {
            sharedInstance?.stopWatch()
            sharedInstance = null
        }
    }
}
