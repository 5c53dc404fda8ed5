/*
 * Holds process-wide state for one call and its ads in a singleton: timing strings, flags, the
 * current CallDetails and a weak handle to the caller-ID activity. The Context extensions write ad
 * timings, the shown network and type, and accumulated error text to EventRepositoryImpl on IO
 * coroutines, but only while the event preference is enabled. clearAdsEvent resets the in-memory
 * ad fields and the error text that updateAdsError builds on.
 */
package com.velrotec.callmoniter.domain.usecase

import android.content.Context
import com.velrotec.callmoniter.data.impl.EventRepositoryImpl
import com.velrotec.callmoniter.domain.entity.CallDetails
import com.velrotec.callmoniter.presentation.activity.CallerIdActivity
import com.velrotec.utils.Companion
import com.velrotec.utils.logE
import com.velrotec.utils.logI
import com.velrotec.utils.utcDay
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object CallStatePrams {

    var callState = ""
    var transactionId = ""
    /**
     * Nullable but starts at -1 rather than null, so readers must handle both.
     */
    var callStartTime: Long? = -1
    var adMobRequestTime = ""
    var adMobLoadedTime = ""
    var adMobFailedTime = ""
    var adMobShowedTime = ""
    var metaRequestTime = ""
    var metaLoadedTime = ""
    var metaFailedTime = ""
    var metaShowedTime = ""
    var appLovinRequestTime = ""
    var appLovinLoadedTime = ""
    var appLovinFailedTime = ""
    var appLovinShowedTime = ""
    var adCache=""
    var admobErrorMessage=""
    private val adsErrorLock = Mutex()
    /**
     * Only updateDetails replaces this value; StateFlow does not re-emit a value equal to the
     * current one.
     */
    private val _detailsFlow = MutableStateFlow<CallDetails?>(null)
    val detailsFlow: StateFlow<CallDetails?> = _detailsFlow

    val details: CallDetails?
        get() = detailsFlow.value

    /**
     * A weak reference, so this singleton does not keep a destroyed activity alive; the getter
     * returns null once it has been collected.
     */
    private var _sInstance: WeakReference<CallerIdActivity>? = null
    var sInstance: CallerIdActivity?
        get() = _sInstance?.get()
        set(value) {
            _sInstance = value?.let { WeakReference(it) }
        }

    var isDeviceEligible = false
    var isAdLoadingStart = false
    var isServiceWorkerCalled = false

    fun updateDetails(details: CallDetails?) {
        _detailsFlow.value = details
    }

    /**
     * Builds a new repository on each call from applicationContext, so the launched coroutine
     * keeps no reference to the calling activity or service.
     */
    fun Context.updateAdEventTime(eventID: String, eventType: String, time: String) {
        logI("updateAdEventTime : eventId: $eventID, eventType: $eventType, time: $time")
        if (!Companion.prefs.isEventEnable.get())
            return
        val repository = EventRepositoryImpl(this.applicationContext)

        // The scope is tied to no lifecycle; callers cannot await or cancel the write, which lands
        // at least 500 ms after the call.
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            // eventType must match one of these strings exactly, for example "AdMobShowTime"
            // rather than "AdMobShowedTime"; an unmatched type writes no time, but the day is
            // still updated.
            when (eventType) {
                "AdMobRequestTime" -> repository.updateAdMobRequestTime(eventID, time)
                "AdMobLoadedTime" -> repository.updateAdMobLoadedTime(eventID, time)
                "AdMobFailedTime" -> repository.updateAdMobFailedTime(eventID, time)
                "AdMobShowTime" -> repository.updateAdMobShowTime(eventID, time)
                "MetaRequestTime" -> repository.updateMetaRequestTime(eventID, time)
                "MetaLoadedTime" -> repository.updateMetaLoadedTime(eventID, time)
                "MetaFailedTime" -> repository.updateMetaFailedTime(eventID, time)
                "MetaShowTime" -> repository.updateMetaShowTime(eventID, time)
                "AppLovinRequestTime" -> repository.updateAppLovinRequestTime(eventID, time)
                "AppLovinLoadedTime" -> repository.updateAppLovinLoadedTime(eventID, time)
                "AppLovinFailedTime" -> repository.updateAppLovinFailedTime(eventID, time)
                "AppLovinShowTime" -> repository.updateAppLovinShowTime(eventID, time)
            }
            // utcDay is read when the coroutine resumes after the delay, not when
            // updateAdEventTime was called.
            updateDay(repository, eventID, utcDay)
        }
    }

    /**
     * Runs in its own coroutine, so nothing waits for the day write to finish.
     */
    private fun updateDay(repository: EventRepositoryImpl, eventID: String, utcDay: String) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.updateDayTime(eventID, utcDay)
        }
    }


    fun Context.updateAdTypeAndNetwork(eventId: String, tempAdNetwork: String, tempAdsType: String) {
        if (!Companion.prefs.isEventEnable.get())
            return
        val repository = EventRepositoryImpl(this.applicationContext)

        CoroutineScope(Dispatchers.IO).launch {
            // When no row exists, the network and type are only logged and dropped; no row is
            // created.
            if (repository.isEventExists(eventId)) {
                repository.updateAdShownDetails(eventId, tempAdNetwork, tempAdsType)

            } else {
                logE("updateAdTypeAndNetwork - Event not found in database")
            }
        }
    }


    fun Context.updateAdsError(eventId: String, adsError: String) {
        if (!Companion.prefs.isEventEnable.get())
            return
        val repository = EventRepositoryImpl(this.applicationContext)
        CoroutineScope(Dispatchers.IO).launch {
            // Each non-empty error appends a space and then the new error, so messages pile up until
            // clearAdsEvent runs. For example, "" then "A" gives " A", and a later "B" gives " A
            // B".
            if (adsError.isEmpty())
                return@launch
            // Appending and writing in one lock, so a later write always holds every earlier error.
            adsErrorLock.withLock {
                admobErrorMessage = "$admobErrorMessage $adsError"
                // The text is appended even when the event row is missing, so the next stored
                // error for an existing row also carries it.
                if (repository.isEventExists(eventId)) {

                    repository.updateAdFailedErrorStatus(eventId, admobErrorMessage)

                }
            }
        }
    }

    /**
     * If details is null, only the flag changes. Setting eventId mutates the object in place, so
     * StateFlow collectors get no new emission.
     */
    fun clearEventDetails() {
        isActivityOpen = false
        _detailsFlow.value?.eventId = transactionId
    }
    /**
     * Resets only the ad fields; callState, transactionId, callStartTime and the boolean flags
     * keep their values.
     */
    fun clearAdsEvent() {
         adCache=""
        admobErrorMessage=""
        adMobRequestTime = ""
        adMobLoadedTime = ""
        adMobFailedTime = ""
        adMobShowedTime = ""
        metaRequestTime = ""
        metaLoadedTime = ""
        metaFailedTime = ""
        metaShowedTime = ""
        appLovinRequestTime = ""
        appLovinLoadedTime = ""
        appLovinFailedTime = ""
        appLovinShowedTime = ""
    }

    var isActivityOpen: Boolean = false


}
