/*
 * Tracks phone calls from phone-state broadcasts, keeping its progress in the shared
 * CallStatePrams object. Each call gets one transaction id. A phone-call service is started until
 * one start succeeds, and every new state is passed to HandleCallStateUseCase. When the phone
 * returns to idle, the code builds the call's details and opens the after-call screen. How the
 * service starts depends on the API level and the overlay permission, with a worker activator as
 * the fallback. Flags in CallStatePrams (isServiceWorkerCalled, isActivityOpen, isAdLoadingStart,
 * callStartTime) link one broadcast to the next. Event rows go to a local database on an IO
 * coroutine and are sent onward through a uniquely named WorkManager job.
 */
package com.velrotec.callmoniter.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.velrotec.R
import com.velrotec.callmoniter.data.impl.ActivityLauncherImpl
import com.velrotec.callmoniter.data.impl.ContactRepositoryImpl
import com.velrotec.callmoniter.data.impl.EventRepositoryImpl
import com.velrotec.callmoniter.data.repository.ApiDatabaseEventWorker
import com.velrotec.callmoniter.domain.entity.CallDetails
import com.velrotec.callmoniter.domain.entity.CallEvent
import com.velrotec.callmoniter.domain.entity.Contact
import com.velrotec.callmoniter.domain.entity.Event
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.callmoniter.domain.usecase.HandleCallStateUseCase
import com.velrotec.callmoniter.platform.AdsManagerImpl
import com.velrotec.callmoniter.platform.NotificationHelperImpl
import com.velrotec.callmoniter.presentation.interfaces.IWorkerActivator
import com.velrotec.callmoniter.presentation.service.ServiceFactory
import com.velrotec.callmoniter.presentation.service.ServiceLauncher
import com.velrotec.utils.Companion
import com.velrotec.utils.logI
import com.velrotec.utils.logW
import com.velrotec.utils.logE
import com.velrotec.utils.getLocalResources
import com.velrotec.utils.getTimeDiff
import com.velrotec.utils.isNotificationServiceEnabled
import com.velrotec.utils.isNetworkAvailable
import com.velrotec.utils.isOverlayPermissionGranted
import com.velrotec.utils.isDeviceUnlocked
import com.velrotec.utils.findDeviceId
import com.velrotec.utils.getBrand
import com.velrotec.utils.getModel
import com.velrotec.utils.getOsVersion
import com.velrotec.utils.getPermission
import com.velrotec.utils.getUtcDay
import com.velrotec.utils.getAppVersion
import com.velrotec.utils.getInternet
import com.velrotec.utils.getDeviceLockStatus
import com.velrotec.utils.getAppStatus
import com.velrotec.utils.getDeviceInfo
import com.velrotec.utils.getMiUIPermission
import com.velrotec.utils.getNetworkType
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no fields of its own. Every value that must outlive one onReceive call lives in
 * CallStatePrams or Companion, so a new receiver instance per broadcast loses nothing.
 */
class PhoneStateReceiver : BroadcastReceiver() {

    /**
     * The order of steps matters. The transaction id is decided while CallStatePrams.callState
     * still holds the previous state, and only then is callState overwritten. A repeated broadcast
     * with the same state skips the state handling but can still update the contact when it
     * carries a number.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // The whole receiver does nothing while the CDO preference is off. The stored value must
        // be a Boolean or the read throws.
        if (!Companion.prefs.isCDOEnabled.get()) {
            return
        }

        // Check if context is null
        if (context == null) {
            logE("Context is null. Ignoring broadcast.")
            return
        }

        if (intent?.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return

        // A broadcast without a state extra is dropped. A missing number becomes the empty string,
        // which later skips the contact update.
        val state = intent?.getStringExtra(TelephonyManager.EXTRA_STATE) ?: return
        val phoneNumber = intent?.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) ?: ""

        logI("onReceive() -> state: $state, number: $phoneNumber")

        // Generate new transactionId if needed
        if (shouldGenerateNewTransactionId(state)) {
            CallStatePrams.transactionId = UUID.randomUUID().toString()
            logI("New Transaction ID generated: ${CallStatePrams.transactionId} for state: $state")
        }

        // Handle call state change
        if (CallStatePrams.callState != state) {
            logI("Call state changed: ${CallStatePrams.callState} -> $state")
            CallStatePrams.callState = state
            handleCallStateChange(context, state, phoneNumber)
        }

        // This runs even when the state did not change. A second idle broadcast that carries the
        // number can still attach the contact to details built by an earlier one.
        if (phoneNumber.isNotEmpty() && state == TelephonyManager.EXTRA_STATE_IDLE) {
            logI("Updating contact details for: $phoneNumber")
            updateContactDetails(context, phoneNumber)
        }
    }

    /**
     * Gives a new id when none exists yet, or when leaving idle for ringing or off-hook. Example:
     * IDLE→RINGING gives a new id; RINGING→OFFHOOK and OFFHOOK→IDLE keep it. So an answered
     * incoming call shares one id across its three states.
     */
    private fun shouldGenerateNewTransactionId(newState: String): Boolean {
        val shouldGenerate = when {
            CallStatePrams.transactionId.isEmpty() -> true
            (CallStatePrams.callState == TelephonyManager.EXTRA_STATE_IDLE &&
                    newState == TelephonyManager.EXTRA_STATE_RINGING) -> true
            (CallStatePrams.callState == TelephonyManager.EXTRA_STATE_IDLE &&
                    newState == TelephonyManager.EXTRA_STATE_OFFHOOK) -> true
            else -> false
        }
        logI("shouldGenerateNewTransactionId($newState) = $shouldGenerate")
        return shouldGenerate
    }

    private fun handleCallStateChange(context: Context, state: String, phoneNumber: String) {
        // A new ring while an sInstance is still held means the previous after-call screen is
        // still around. It is torn down and its event and ads data cleared, so nothing from the
        // old call leaks into the new one.
        if (CallStatePrams.sInstance != null && state == TelephonyManager.EXTRA_STATE_RINGING) {
            logW("Clearing existing sInstance and resetting ads/events")

            CallStatePrams.sInstance?.destroyAdsStatusCheck()
            CallStatePrams.sInstance?.finish()
            CallStatePrams.sInstance = null
            CallStatePrams.clearEventDetails()
            CallStatePrams.clearAdsEvent()
        }

        val eventId = CallStatePrams.transactionId
        logI("Handling state: $state with eventId: $eventId")
        logI("isServiceWorkerCalled: ${CallStatePrams.isServiceWorkerCalled}")

        // The start is attempted on every state change until some path sets isServiceWorkerCalled
        // to true. The fallback path never sets it, so the next transition tries again.
        if (!CallStatePrams.isServiceWorkerCalled) {
            logI("Starting service (Android 15 compliant)")
            startServiceAndroid15Compliant(context)
        }

        proceedWithCallHandling(context, state, phoneNumber, eventId)
    }

    private fun proceedWithCallHandling(
        context: Context,
        state: String,
        phoneNumber: String,
        eventId: String,
    ) {
        logI("Proceeding with call handling for state: $state")

        // A fresh use case with new ads and notification helpers is built on every transition. Any
        // state that must survive between calls has to live in CallStatePrams rather than in these
        // objects.
        val handleCallStateUseCase = HandleCallStateUseCase(
            AdsManagerImpl(),
            NotificationHelperImpl()
        )

        handleCallStateUseCase.handleCallState(context, CallEvent(state, phoneNumber, eventId))

        logI("Checking conditions for banner ad preload")
        logI(
            "overlayGranted=${isOverlayPermissionGranted(context)}, " +
                    "networkAvailable=${isNetworkAvailable(context)}, " +
                    "adNotLoading=${!CallStatePrams.isAdLoadingStart}, " +
                    "activityClosed=${!CallStatePrams.isActivityOpen}, " +
                    "deviceUnlocked=${isDeviceUnlocked(context)}, " +
                    "notSubscribed=${!(Companion.prefs.isSubscribed.get() as Boolean)}"
        )

        // Network availability and the lock state are logged above but are not part of this
        // condition. The isSubscribed value is cast to Boolean, so a stored value of another type
        // throws here.
        if (isOverlayPermissionGranted(context) &&
            !CallStatePrams.isAdLoadingStart &&
            !CallStatePrams.isActivityOpen &&
            !(Companion.prefs.isSubscribed.get() as Boolean)
        ) {
            logI("All conditions met. Preloading banner ad.")
            handleCallStateUseCase.preLoadBannerAd(context, eventId)
        } else {
            logW("Conditions not met. Skipping banner ad preload.")
        }

        // The insert runs on its own IO coroutine and is not awaited. It may still be running
        // while handleCallEnd below executes, and it reads the ad timing fields whenever it gets
        // to them.
        if (Companion.prefs.isEventEnable.get()) {
            CoroutineScope(Dispatchers.IO).launch {
                registerEventInLocalDatabase(context, eventId)
            }
        }

        // isActivityOpen is set to true at the end of handleCallEnd. Once set, later idle
        // transitions skip this flow, and the banner preload is skipped too, until something else
        // clears the flag.
        if (state == TelephonyManager.EXTRA_STATE_IDLE && !CallStatePrams.isActivityOpen) {
            logI("Call ended. Handling call end flow.")
            handleCallEnd(
                context = context,
                eventId = eventId,
                handleCallStateUseCase = handleCallStateUseCase,
                phoneNumber = phoneNumber
            )
        }
    }

    /**
     * Picks one of three paths. Below API 31 the service is started directly. From API 31 it goes
     * through the overlay window when the permission is held, and otherwise through the fallback.
     */
    private fun startServiceAndroid15Compliant(context: Context) {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                logI("Pre-Android 12 device. Starting service immediately.")
                startServiceImmediately(context)
            }

            isOverlayPermissionGranted(context) -> {
                logI("Overlay permission granted. Creating overlay before starting service.")
                createVisibleOverlayFirst(context)
            }

            else -> {
                logW("Overlay permission missing. Falling back to legacy service start.")
                fallbackToLegacyServiceStart(context)
            }
        }
    }

    /**
     * windowManager and overlayView are cached in Companion and reused across broadcasts, so a
     * later call finds the same view. Any exception here, including one from addView, routes to
     * the fallback start.
     */
    private fun createVisibleOverlayFirst(context: Context) {
        try {
            logI("Creating 1x1 overlay for Android 15+ requirement.")

            if (Companion.windowManager == null) {
                Companion.windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }

            if (Companion.overlayView == null) {
                Companion.overlayView = View(context).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }

            // Invisible 1x1 window; the service is started once it is attached
            val overlayLayoutParams = WindowManager.LayoutParams(
                1, 1,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else
                    WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.TRANSPARENT
            ).apply {
                gravity = Gravity.TOP or Gravity.START
                x = 0
                y = 0
            }

            logI("checking before adding view to window manager, isOverlayView attach to window? : ${Companion.overlayView!!.isAttachedToWindow}")

            // A view that is already attached gives no new attach event. In that case the service
            // is started here and the method returns before registering a listener.
            Companion.overlayView?.let {
                // The view is added only if it is not already attached. An already attached view
                // gives no new attach event, so the service is started here instead.
                if (!it.isAttachedToWindow) {
                    Companion.windowManager?.addView(Companion.overlayView, overlayLayoutParams)
                    logI("Overlay added to WindowManager.")
                } else {
                    logI("Overlay already attached. Starting foreground service.")
                    startForegroundServiceAfterOverlay(context)
                    return
                }
            }

            // The listener is registered just after addView, and the foreground service starts
            // from its attach callback. It removes itself on the first attach, so one added view
            // starts the service at most once.
            Companion.overlayView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    logI("Overlay attached. Starting foreground service.")
                    startForegroundServiceAfterOverlay(context)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    logW("Overlay detached unexpectedly.")
                }
            })

        } catch (e: Exception) {
            logE("Failed to create overlay: ${e.message}")
            fallbackToLegacyServiceStart(context)
        }
    }

    /**
     * Only success sets isServiceWorkerCalled. A false result or an exception leaves the flag as
     * it was and falls back.
     */
    private fun startForegroundServiceAfterOverlay(context: Context) {
        try {
            val success = ServiceLauncher.startPhoneCallService(context)
            if (success) {
                CallStatePrams.isServiceWorkerCalled = true
                logI("Foreground service started successfully after overlay.")
            } else {
                logE("Failed to start service after overlay. Using fallback.")
                fallbackToLegacyServiceStart(context)
            }
        } catch (e: Exception) {
            val errorMessage = "Exception while starting service after overlay: ${e.message}"
            logE(errorMessage)
            fallbackToLegacyServiceStart(context)
        }
    }

    private fun startServiceImmediately(context: Context) {
        try {
            logI("Starting service immediately.")
            val success = ServiceLauncher.startPhoneCallService(context)
            // Unlike the overlay path, the flag is assigned the result directly, so a failed start
            // writes false before the fallback runs.
            CallStatePrams.isServiceWorkerCalled = success
            if (success) {
                logI("Service started immediately.")
            } else {
                logE("Failed to start service immediately. Using fallback.")
                fallbackToLegacyServiceStart(context)
            }
        } catch (e: Exception) {
            val errorMessage = "Exception while starting service immediately: ${e.message}"
            logE(errorMessage)
            fallbackToLegacyServiceStart(context)
        }
    }

    private fun fallbackToLegacyServiceStart(context: Context) {
        try {
            logW("Falling back to legacy service start.")
            // The activator is created on first use inside this call and is not kept between
            // calls.
            val workerActivator: IWorkerActivator by lazy { ServiceFactory.createWorkerActivator() }
            workerActivator.activateServiceWorkerOnOffHook(context)
        } catch (e: Exception) {
            val errorMessage = "Fallback service start failed: ${e.message}"
            logE(errorMessage)
        }
    }

    /**
     * The contact is looked up by number; with no match, a placeholder named with the
     * private_number string is used. When detailsFlow holds null, nothing is updated, because
     * there are no details yet to copy the contact into.
     */
    private fun updateContactDetails(context: Context, phoneNumber: String) {
        logI("Updating contact details for number: $phoneNumber")
        val contact = ContactRepositoryImpl().getContactByNumber(context, phoneNumber)
            ?: Contact(
                name = context.getLocalResources().getString(R.string.private_number),
                number = phoneNumber, contactId = null, photoUri = null
            )

        // Fetch the current details, then add the contact to the details.
        val currentDetails = CallStatePrams.detailsFlow.value // Get the current details
        currentDetails?.let {
            val updatedDetails = it.copy(contact = contact) // Update contact in the existing details
            CallStatePrams.updateDetails(updatedDetails) // Update the details in CallStateParams
            logI("Contact details updated: $contact")
        }
    }

    private fun handleCallEnd(
        context: Context,
        eventId: String,
        handleCallStateUseCase: HandleCallStateUseCase,
        phoneNumber: String,
    ) {
        logI("Handling call end for eventId: $eventId")
        logI("language code: " + Companion.prefs.languageCode.get())
        // Checked in order, so when several preference flags are true, incoming wins over missed,
        // and missed over outgoing. Unknown is used only when all three are false.
        val callType = when {
            Companion.prefs.isIncoming.get() -> context.getLocalResources()
                .getString(R.string.incoming_call)

            Companion.prefs.isMissedCall.get() -> context.getLocalResources()
                .getString(R.string.missed_call)

            Companion.prefs.isOutgoing.get() -> context.getLocalResources()
                .getString(R.string.outgoing_call)

            else -> context.getLocalResources()
                .getString(R.string.unknown_call)
        }

        // -1L marks "no start recorded". Here it is replaced by the current time, so a call with
        // no recorded start gets a duration from now to now.
        if (CallStatePrams.callStartTime != null && CallStatePrams.callStartTime == -1L) {
            CallStatePrams.callStartTime = System.currentTimeMillis()
        }

        val duration = getTimeDiff(CallStatePrams.callStartTime, Date().time)

        var contact =
            ContactRepositoryImpl().getContactByNumber(
                context,
                phoneNumber
            )
        if (contact == null) {
            contact =
                Contact(
                    name = context.getLocalResources()
                        .getString(R.string.private_number),
                    number = phoneNumber, contactId = null, photoUri = null
                )
        }
        logE(
            "isNotificationServiceEnabled : " + isNotificationServiceEnabled(
                context
            )
        )
        // With the notification service enabled, the existing details are copied and keep their
        // own contact, and null details stay null. Otherwise a new CallDetails is built with the
        // contact looked up above.
        if (isNotificationServiceEnabled(context)) {
            val details = CallStatePrams.details
            CallStatePrams.updateDetails(
                details?.copy(
                    callType = callType,
                    duration = duration,
                    startTime = CallStatePrams.callStartTime!!,
                    eventId = eventId
                )
            )
        } else {
            CallStatePrams.updateDetails(
                CallDetails(
                    contact = contact,
                    callType = callType,
                    duration = duration,
                    startTime = CallStatePrams.callStartTime!!,
                    eventId = eventId
                )
            )
        }

        // Resets the loading flag and the start time before the next call, so the -1L sentinel is
        // in place when the next call begins.
        CallStatePrams.isAdLoadingStart = false
        CallStatePrams.callStartTime = -1L
        // The API job is enqueued only when the network is available and events are enabled at
        // call end. With no network, nothing is queued from here.
        if (isNetworkAvailable(context)) {
            logI("Network available. Sending event to API.")
            if (Companion.prefs.isEventEnable.get()) {
                apiDatabaseWorker(context, eventId)
            }
        }
        logI("TrustedTime in receiver call end")
        // The after-call activity needs both the overlay permission and non-null details. Without
        // the permission, the event details are cleared and the use case handles the missing
        // permission.
        if (isOverlayPermissionGranted(context)) {
            logE("Overlay permission granted. Launching after-call activity. details : " + CallStatePrams.details)
            CallStatePrams.details?.let {
                logI("Launching after-call activity.")
                ActivityLauncherImpl().launchAfterCallActivity(context, eventId, it)
            }
        } else {
            logW("Overlay permission missing at call end.")
            CallStatePrams.clearEventDetails()
            handleCallStateUseCase.handleOverlayPermission(context)
        }
        CallStatePrams.isActivityOpen = true
    }

    /**
     * The unique work name is tied to the event id, and REPLACE is used. Enqueuing twice for the
     * same event replaces the pending request instead of adding a second one. Returns the id of
     * the request just built.
     */
    private fun apiDatabaseWorker(context: Context, eventId: String): UUID {
        logI("Enqueuing API worker for eventId: $eventId")
        val data = Data.Builder()
            .putString("EXTRA_EVENT_ID", eventId)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<ApiDatabaseEventWorker>()
            .setInputData(data)
            .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            "ApiDatabaseEvent_$eventId",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        return workRequest.id
    }

    private suspend fun registerEventInLocalDatabase(context: Context, eventId: String) {
        logI("Registering event in local database: $eventId")
        val localDb = EventRepositoryImpl(context)
        // An existing row for this event id ends the method. Repeated transitions within one
        // transaction therefore insert at most once.
        val isEventExists = localDb.isEventExists(eventId)

        if (isEventExists) {
            logI("Event already exists. Skipping insert.")
            return
        }

        // The Event arguments are positional, so their order must match the Event constructor
        // exactly. The ad timing values are whatever CallStatePrams holds when this coroutine
        // runs.
        val event = Event(
            0L,
            context.findDeviceId(),
            eventId,
            context.packageName,
            context.getBrand(),
            context.getModel(),
            context.getOsVersion(),
            context.getPermission(),
            "",
            getUtcDay(),
            context.getAppVersion(),
            "15",
            context.getInternet(),
            context.getDeviceLockStatus(),
            CallStatePrams.adMobRequestTime,
            CallStatePrams.adMobLoadedTime,
            CallStatePrams.adMobFailedTime,
            CallStatePrams.adMobShowedTime,
            CallStatePrams.metaRequestTime,
            CallStatePrams.metaLoadedTime,
            CallStatePrams.metaFailedTime,
            CallStatePrams.metaShowedTime,
            CallStatePrams.appLovinRequestTime,
            CallStatePrams.appLovinLoadedTime,
            CallStatePrams.appLovinFailedTime,
            CallStatePrams.appLovinShowedTime,
            "",
            "",
            "",
            CallStatePrams.adCache,
            (Companion.prefs.isSubscribed.get() as Boolean).toString(),
            context.getAppStatus().toString(),
            "",
            "",
            context.getDeviceInfo(),
            Companion.prefs.isCDOEnabled.get().toString(),
            context.getMiUIPermission(),
            context.getNetworkType(),
            false
        )

        // A failed insert is logged and swallowed, so the coroutine ends normally and the
        // broadcast flow is not affected.
        try {
            localDb.insertCallEvent(event)
            logI("Event saved to local database: $event")
        } catch (e: Exception) {
            logE("Error saving event to local DB: ${e.message}")
        }
    }
}
