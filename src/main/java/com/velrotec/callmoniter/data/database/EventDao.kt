/*
 * Room data access for an events table where every read and update is keyed on transactionId. One
 * insert creates the row. Many single-column UPDATEs then stamp that row with ad-network request,
 * load, fail and show times, internet info, CDO open and close values and a sync flag. An update
 * against an id with no row changes zero rows and raises nothing, so the row must be inserted
 * first or the stamps are lost. All methods suspend and must run from a coroutine. Unsynced rows
 * are collected by getEventsWithDataSentFalse and marked through updateIsSync.
 */
package com.velrotec.callmoniter.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.velrotec.callmoniter.domain.entity.Event

@Dao
interface EventDao {
    @Query("SELECT * FROM events")
    suspend fun getAllEvents(): List<Event>

    /**
     * With IGNORE, an insert that conflicts with an existing row on the entity's key leaves the
     * stored row untouched. The new values are dropped silently rather than thrown.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEvent(event: Event)

    /**
     * Returns the first matching row, or null when no row has this id.
     */
    @Query("SELECT * FROM events WHERE transactionId = :transactionId LIMIT 1")
    suspend fun getEventById(transactionId: String): Event?

    @Query("UPDATE events SET internetType = :internetType WHERE transactionId = :transactionId")
    suspend fun updateInternetType(transactionId: String, internetType: String)

    @Query("UPDATE events SET internet = :internet WHERE transactionId = :transactionId")
    suspend fun updateInternet(transactionId: String, internet: String)

    /**
     * Sets both columns in one statement, so they change together.
     */
    @Query("UPDATE events SET internet = :internet, internetType = :internetType WHERE transactionId = :transactionId")
    suspend fun updateInternetInfo(transactionId: String, internet: String, internetType: String)

    @Query("UPDATE events SET cdoClosedTime = :time WHERE transactionId = :transactionId")
    suspend fun updateCdoClosedTime(transactionId: String, time: String)

    @Query("UPDATE events SET day = :day WHERE transactionId = :transactionId")
    suspend fun updateDayTime(transactionId: String, day: String)

    @Query("UPDATE events SET admobShowTime = :time WHERE transactionId = :transactionId")
    suspend fun updateAdMobShowTime(transactionId: String, time: String)

    @Query("UPDATE events SET admobRequestTime = :time WHERE transactionId = :transactionId")
    suspend fun updateAdMobRequestTime(transactionId: String, time: String)

    @Query("UPDATE events SET admobFailedTime = :time WHERE transactionId = :transactionId")
    suspend fun updateAdMobFailedTime(transactionId: String, time: String)

    @Query("UPDATE events SET admobLoadedTime = :time WHERE transactionId = :transactionId")
    suspend fun updateAdMobLoadedTime(transactionId: String, time: String)

    @Query("UPDATE events SET metaShowTime = :time WHERE transactionId = :transactionId")
    suspend fun updateMetaShowTime(transactionId: String, time: String)

    @Query("UPDATE events SET metaRequestTime = :time WHERE transactionId = :transactionId")
    suspend fun updateMetaRequestTime(transactionId: String, time: String)

    @Query("UPDATE events SET metaFailedTime = :time WHERE transactionId = :transactionId")
    suspend fun updateMetaFailedTime(transactionId: String, time: String)

    @Query("UPDATE events SET metaLoadedTime = :time WHERE transactionId = :transactionId")
    suspend fun updateMetaLoadedTime(transactionId: String, time: String)

    @Query("UPDATE events SET appLovinRequestTime = :time WHERE transactionId = :transactionId")
    suspend fun updateAppLovinRequestTime(transactionId: String, time: String)

    @Query("UPDATE events SET appLovinShowTime = :time WHERE transactionId = :transactionId")
    suspend fun updateAppLovinShowTime(transactionId: String, time: String)

    @Query("UPDATE events SET appLovinLoadedTime = :time WHERE transactionId = :transactionId")
    suspend fun updateAppLovinLoadedTime(transactionId: String, time: String)

    @Query("UPDATE events SET appLovinFailedTime = :time WHERE transactionId = :transactionId")
    suspend fun updateAppLovinFailedTime(transactionId: String, time: String)

    @Query("UPDATE events SET cdoOpenTimeStamp = :value WHERE transactionId = :transactionId")
    suspend fun updateCdoOpen(transactionId: String, value: String)

    /**
     * Room stores the Boolean as 0 or 1, which is what getEventsWithDataSentFalse compares against
     * with isSynced = 0.
     */
    @Query("UPDATE events SET isSynced = :isSync WHERE transactionId = :transactionId")
    suspend fun updateIsSync(transactionId: String, isSync: Boolean)

    /**
     * Writes the status and cdoClosedTime together. cdoClosedTime is the same column
     * updateCdoClosedTime sets, so whichever call runs last wins.
     */
    @Query("""
    UPDATE events 
    SET cdoClosedAdsStatus = :status, cdoClosedTime = :time
    WHERE transactionId = :transactionId
""")
    suspend fun updateAdsStatus(transactionId: String, status: String, time: String)

    /**
     * Gives null both when no row matches and when the column itself is null.
     */
    @Query("SELECT cdoClosedAdsStatus FROM events WHERE transactionId = :transactionId LIMIT 1")
    suspend fun getAdsStatus(transactionId: String): String?

    @Query("UPDATE events SET adNetwork = :adNetwork, adType = :adType WHERE transactionId = :transactionId")
    suspend fun updateAdShownDetails(transactionId: String, adNetwork: String, adType: String)
    /** Fetch all events that are not yet synced and exclude the current one */
    @Query("SELECT * FROM events WHERE isSynced = 0 AND transactionId != :eventId")
    suspend fun getEventsWithDataSentFalse(eventId: String): List<Event>

    @Query("UPDATE events SET adCache = :value WHERE transactionId = :transactionId")
    suspend fun updateAdCacheStatus(transactionId: String, value: String)

    /**
     * The outer IFNULL turns a missing row or a null adCache into an empty string, which keeps the
     * non-null String return valid. An unknown id yields "".
     */
    @Query("""
    SELECT IFNULL((
        SELECT adCache FROM events WHERE transactionId = :transactionId LIMIT 1
    ), '')
""")
    suspend fun getAdCacheFlag(transactionId: String): String

    @Query("UPDATE events SET phoneStatus = :status WHERE transactionId = :transactionId")
    suspend fun updatePhoneStatus(transactionId: String, status: String)

    /**
     * A count of 0 means absent. A value above 1 can occur only if transactionId is not unique in
     * the table.
     */
    @Query("SELECT COUNT(*) FROM events WHERE transactionId = :transactionId")
    suspend fun isEventExists(transactionId: String): Int

    /**
     * The CASE yields 1 when metaLoadedTime is null or empty and 0 otherwise. IFNULL maps a
     * missing row to 1, so an unknown transactionId reads as true. Room maps 1/0 to the Boolean.
     */
    @Query("""
    SELECT IFNULL((
        SELECT CASE WHEN metaLoadedTime IS NULL OR metaLoadedTime = '' THEN 1 ELSE 0 END
        FROM events WHERE transactionId = :transactionId LIMIT 1
    ), 1)
""")
    suspend fun isMetaLoadedTimeEmpty(transactionId: String): Boolean

    /**
     * Same shape as the Meta check: a missing row or an empty admobLoadedTime gives true.
     */
    @Query("""
    SELECT IFNULL((
        SELECT CASE WHEN admobLoadedTime IS NULL OR admobLoadedTime = '' THEN 1 ELSE 0 END
        FROM events WHERE transactionId = :transactionId LIMIT 1
    ), 1)
""")
    suspend fun isAdMobLoadedTimeEmpty(transactionId: String): Boolean

    /**
     * Same shape again for appLovinLoadedTime, with an unknown id giving true.
     */
    @Query("""
    SELECT IFNULL((
        SELECT CASE WHEN appLovinLoadedTime IS NULL OR appLovinLoadedTime = '' THEN 1 ELSE 0 END
        FROM events WHERE transactionId = :transactionId LIMIT 1
    ), 1)
""")
    suspend fun isAppLovinLoadedTimeEmpty(transactionId: String): Boolean

    @Query("UPDATE events SET adFailedError = :error WHERE transactionId = :transactionId")
    suspend fun updateAdFailedError(transactionId: String, error: String)

    /**
     * Deleting an id that has no row does nothing.
     */
    @Query("DELETE FROM events WHERE transactionId = :transactionId")
    suspend fun deleteEventById(transactionId: String)
}
