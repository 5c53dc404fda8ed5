/*
 * Uploads locally stored, unsynced events to a remote events API as a background coroutine worker,
 * in batches of five. doWork takes a process-wide mutex, reads an event id from the input data,
 * and queries the repository. It drops the event whose transaction id equals that id and hands
 * each chunk of the rest to safeProcessBatch. safeProcessBatch claims the chunk's transaction ids
 * in a shared set, so an overlapping batch is skipped. fireBatchAPI converts each event with
 * toDTO, posts the batch as JSON, and on HTTP 200 marks each event synced and deletes it. Failures
 * are logged and never rescheduled.
 */
package com.velrotec.callmoniter.data.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velrotec.ads.model.AdNetwork
import com.velrotec.callmoniter.data.database.EventApiService
import com.velrotec.callmoniter.data.impl.EventRepositoryImpl
import com.velrotec.callmoniter.domain.entity.Event
import com.velrotec.callmoniter.domain.entity.EventDTO
import com.velrotec.callmoniter.domain.entity.EventRequest
import com.velrotec.utils.Companion.Companion.prefs
import com.velrotec.utils.DeviceInfo
import com.velrotec.utils.logE
import com.velrotec.utils.logI
import com.velrotec.utils.logW
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiDatabaseEventWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * State shared by every instance of this worker in the process: workerLock lets only one
     * doWork body run at a time, and processingEvents holds the transaction ids of batches
     * currently being sent.
     */
    companion object {
        private val workerLock = Mutex()
        private val processingEvents = HashSet<String>()
    }

    /**
     * Built on first use per worker instance. OkHttp does not silently retry failed connections,
     * so a dropped connection surfaces as an exception in fireBatchAPI.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The base URL is read from prefs when first needed, with "api/" appended. The stored value
     * must end with "/" so the host and path join correctly, and the appended slash satisfies
     * Retrofit's trailing-slash requirement.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(prefs.eventsBaseUrl.get() + "api/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val eventApiService: EventApiService by lazy {
        retrofit.create(EventApiService::class.java)
    }

    private val repository: EventRepositoryImpl by lazy {
        EventRepositoryImpl(applicationContext)
    }

    /**
     * Sends the unsynced events as one batch; on success marks them synced and deletes them.
     */
    private suspend fun fireBatchAPI(events: List<Event>) {
        val filteredEvents = events.filter { !it.isSynced }

        // Reads index 0 of the unfiltered list; callers pass chunks produced by chunked(5), which
        // are never empty.
        logI("each json : " + events[0].transactionId)

        if (filteredEvents.isEmpty()) {
            logW("Batch already processed, skipping.")
            return
        }

        // Comma-joined ids used only in log lines, e.g. "a1,b2,c3".
        val batchIds = filteredEvents.joinToString(",") { it.transactionId }

        try {
            val requestList = filteredEvents.map { it.toDTO() }
            val eventRequest = EventRequest(requestList)

            val gson = Gson()
            val jsonBody = gson.toJson(eventRequest)
            val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())

            logI("Sending BATCH: $batchIds → $jsonBody")

            val response = eventApiService.insertEvent(requestBody)
            // isSuccessful accepts any 2xx code, but the extra check means only 200 counts. A 201
            // or 204 leaves the events stored and unsynced for a later run.
            if (response.isSuccessful && response.code() == 200) {
                logW("BATCH success for $batchIds")

                // Each event is marked synced and then deleted, one at a time. If a repository
                // call throws partway, the catch below logs it, and events already handled stay
                // deleted while the rest remain.
                for (event in filteredEvents) {
                    repository.updateIsSync(event.transactionId, true)
                    repository.deleteEvent(event.transactionId)
                }

            } else {
                logE("BATCH API error for $batchIds, code = ${response.code()}")
            }

        } catch (e: Exception) {
            // Serialization, network, and repository errors all end here and are not rethrown, so
            // doWork still reports success for this batch.
            logE("Exception : $batchIds  {e.message→ ${e.message} e-> $e} ")
        }
    }


    /**
     * Guards against two batches with shared transaction ids being sent at once. The set check and
     * claim happen together inside one synchronized block, which holds no suspension point.
     */
    private suspend fun safeProcessBatch(batch: List<Event>) {
        val transactionsIds = batch.map { it.transactionId }
        synchronized(processingEvents) {
            // If any single id is already claimed, the whole batch is skipped, including ids that
            // were not in flight.
            if (transactionsIds.any { it in processingEvents }) {
                logW("Skipping duplicate batch: $transactionsIds")
                return
            }
            processingEvents.addAll(transactionsIds)
        }
        try {
            fireBatchAPI(batch)
        } finally {
            // Runs even when fireBatchAPI throws or the coroutine is cancelled, so ids are never
            // left claimed.
            synchronized(processingEvents) {
                processingEvents.removeAll(transactionsIds.toSet())
            }
        }
    }

    override suspend fun doWork(): Result {
        // The returns inside this block leave doWork directly; withLock still releases the mutex
        // on those paths.
        return workerLock.withLock {
            val eventId = inputData.getString("EXTRA_EVENT_ID")
            // A missing or empty id under "EXTRA_EVENT_ID" fails the work without querying the
            // repository.
            if (eventId.isNullOrEmpty()) {
                logE("Worker failed: eventId missing")
                return Result.failure()
            }
            logI("Worker started for eventId: $eventId")

            return try {
                val events = repository.getEventsWithDataSentFalse(eventId).filterNot { it.isSynced }
                // The event whose transaction id equals the input id is excluded from this run.
                val filteredEvents = events.filter { it.transactionId != eventId }
                if (filteredEvents.isEmpty()) {
                    logI("No unsynced events found.")
                    return Result.success()
                }

                // For example, 12 events become batches of 5, 5 and 2.
                val batches = filteredEvents.chunked(5)
                logI("Total events: ${filteredEvents.size}, Batch count: ${batches.size}")

                // Batches run one after another, each awaited before the next starts.
                batches.forEach { batch ->
                    safeProcessBatch(batch)
                }

                // Reported even if some batches failed or were skipped, since those errors are
                // caught lower down.
                Result.success()

            } catch (e: Exception) {
                // Reached mainly when the repository query throws.
                logE("Worker failed (with no retry mechanism): ${e.message}")
                Result.failure()
            }
        }
    }

    fun Event.toDTO(): EventDTO {
        // Request time for the event's ad network, falling back to loaded and show times
        val admobRequestTime = when {
            this.adNetwork == AdNetwork.ADMOB.toString() -> {
                when {
                    // Example: ADMOB with adCache "false" and admobRequestTime "100" gives "100".
                    // With adCache "true", admobLoadedTime "" and admobShowTime "300", it gives
                    // "300".
                    this.adCache != "true" && this.admobRequestTime.isNotEmpty() -> this.admobRequestTime
                    else -> this.admobLoadedTime.ifEmpty {
                        this.admobShowTime.ifEmpty { this.admobRequestTime }
                    }
                }
            }
            this.adNetwork == AdNetwork.META.toString() -> {
                if (this.adCache != "true" && this.metaRequestTime.isNotEmpty()) this.metaRequestTime
                else this.metaLoadedTime.ifEmpty {
                    this.metaShowTime.ifEmpty { this.metaRequestTime }
                }
            }
            this.adNetwork == AdNetwork.APPLOVIN.toString() -> {
                if (this.adCache != "true" && this.appLovinRequestTime.isNotEmpty()) this.appLovinRequestTime
                else this.appLovinLoadedTime.ifEmpty {
                    this.appLovinShowTime.ifEmpty { this.appLovinRequestTime }
                }
            }
            else -> {
                if (this.adCache != "true" && this.admobRequestTime.isNotEmpty()) this.admobRequestTime
                else this.admobLoadedTime.ifEmpty {
                    this.admobShowTime.ifEmpty { this.admobRequestTime }
                }
            }
        }

        // Loaded time for the event's ad network, falling back to the show time
        val admobLoadedTime = when {
            this.adNetwork == AdNetwork.ADMOB.toString() -> {
                if (this.adCache != "true" && this.admobLoadedTime.isNotEmpty()) this.admobLoadedTime
                else this.admobShowTime.ifEmpty { this.admobLoadedTime }
            }
            this.adNetwork == AdNetwork.META.toString() -> {
                if (this.adCache != "true" && this.metaLoadedTime.isNotEmpty()) this.metaLoadedTime
                else this.metaShowTime.ifEmpty { this.metaLoadedTime }
            }
            this.adNetwork == AdNetwork.APPLOVIN.toString() -> {
                if (this.adCache != "true" && this.appLovinLoadedTime.isNotEmpty()) this.appLovinLoadedTime
                else this.appLovinShowTime.ifEmpty { this.appLovinLoadedTime }
            }
            else -> {
                if (this.adCache != "true" && this.admobLoadedTime.isNotEmpty()) this.admobLoadedTime
                else this.admobShowTime.ifEmpty { "" }
            }
        }

        // Show time for the event's ad network; cached ads of other networks use the CDO open time
        val admobShowTime = when {
            // For the three named networks, the result is that network's own show time whatever
            // adCache holds.
            this.adNetwork == AdNetwork.ADMOB.toString() -> {
                if (this.adCache != "true" && this.admobShowTime.isNotEmpty()) this.admobShowTime
                else this.admobShowTime.ifEmpty { "" }
            }
            this.adNetwork == AdNetwork.META.toString() -> {
                if (this.adCache != "true" && this.metaShowTime.isNotEmpty()) this.metaShowTime
                else this.metaShowTime.ifEmpty { "" }
            }
            this.adNetwork == AdNetwork.APPLOVIN.toString() -> {
                if (this.adCache != "true" && this.appLovinShowTime.isNotEmpty()) this.appLovinShowTime
                else this.appLovinShowTime.ifEmpty { "" }
            }
            else -> {
                if (this.adCache == "true") this.cdoOpenTimeStamp
                else this.admobShowTime.ifEmpty { "" }
            }
        }

        // Failed time only counts when the ad was never shown
        val admobFailedTime = when {
            // Compares the raw per-network show field, not the derived admobShowTime above. A
            // failure is only reported for ads never shown.
            this.adNetwork == AdNetwork.ADMOB.toString() -> {
                if (this.admobShowTime.isEmpty()) this.admobFailedTime else ""
            }
            this.adNetwork == AdNetwork.META.toString() -> {
                if (this.metaShowTime.isEmpty()) this.metaFailedTime else ""
            }
            this.adNetwork == AdNetwork.APPLOVIN.toString() -> {
                if (this.appLovinShowTime.isEmpty()) this.appLovinFailedTime else ""
            }
            else -> {
                if (this.admobShowTime.isEmpty()) this.admobFailedTime else ""
            }
        }

        // A null or empty deviceInfo yields a zeroed default. Malformed JSON throws, which the
        // catch in fireBatchAPI logs, and the batch is then not sent.
        val info = if (!this.deviceInfo.isNullOrEmpty()) Gson().fromJson(this.deviceInfo, DeviceInfo::class.java)
        else DeviceInfo(emptyMap(), 0.0f, 0, 0, false, false)

        logW("""
                ▶ Event Conversion Log
                transactionId      = ${this.transactionId}
                cdoOpenTimeStamp   = ${this.cdoOpenTimeStamp}
                internet           = ${this.internet}
                admobRequestTime   = $admobRequestTime
                admobLoadedTime    = $admobLoadedTime
                admobFailedTime    = $admobFailedTime
                admobShowTime      = $admobShowTime
                adCache            = ${this.adCache}
                adNetwork          = ${this.adNetwork}
                adType             = ${this.adType}
            """.trimIndent())

        // Other fields are copied unchanged; only the four time fields and deviceInfo are replaced
        // by the values derived above.
        return EventDTO(
            deviceId = this.deviceId,
            transactionId = this.transactionId,
            packageName = this.packageName,
            brand = this.brand,
            model = this.model,
            osVersion = this.osVersion,
            permission = this.permission,
            cdoOpenTimeStamp = this.cdoOpenTimeStamp,
            day = this.day,
            appVersion = this.appVersion,
            sdkVersion = this.sdkVersion,
            internet = this.internet,
            phoneStatus = this.phoneStatus,
            adCache = this.adCache,
            adNetwork = this.adNetwork,
            adType = this.adType,
            isInAppPurchased = this.isInAppPurchased,
            bgStatus = this.bgStatus,
            adFailedError = this.adFailedError,
            admobRequestTime = admobRequestTime,
            admobLoadedTime = admobLoadedTime,
            admobFailedTime = admobFailedTime,
            admobShowTime = admobShowTime,
            cdoClosedTime = this.cdoClosedTime,
            cdoClosedAdsStatus = this.cdoClosedAdsStatus,
            deviceInfo = info,
            isCDOEnabled = this.isCDOEnabled,
            miuiPermission = this.miuiPermission,
            internetType = this.internetType
        )
    }

}
