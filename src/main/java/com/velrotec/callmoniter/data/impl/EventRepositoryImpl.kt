/*
 * Keeps per-call Event rows in the Room database behind AppDatabase, with each row keyed by a
 * transaction id. Callers add a row with insertCallEvent and then fill it in through the update
 * methods: phone status, CDO open and close times, internet info, sync flag, and per-network ad
 * request, load, show and failure times. Most methods pass their arguments to a single DAO call;
 * isFromAdCache and isEventExists turn DAO results into Booleans. Every method is suspend, so it
 * must be called from a coroutine.
 */
package com.velrotec.callmoniter.data.impl

import android.content.Context

import com.velrotec.callmoniter.data.database.AppDatabase
import com.velrotec.callmoniter.domain.entity.Event

class EventRepositoryImpl(context: Context) {
    /**
     * The DAO is fetched once, when the repository is built, and every method below shares it.
     */
    private val callEventDao = AppDatabase.getDatabase(context).eventDao()

    /**
     * Whether inserting an existing id replaces, ignores or fails is set by the DAO, not here.
     */
    suspend fun insertCallEvent(callEvent: Event) {
        callEventDao.insertEvent(callEvent)
    }

    /**
     * The parameter is named eventId but goes straight into the DAO query. That query alone
     * decides which rows come back.
     */
    suspend fun getEventsWithDataSentFalse(eventId: String): List<Event> {
        return callEventDao.getEventsWithDataSentFalse(eventId)
    }

    suspend fun deleteEvent(transactionId: String) {
        callEventDao.deleteEventById(transactionId)
    }

    /**
     * The nullable DAO result is returned unchanged, so callers must handle null.
     */
    suspend fun getAdsStatus(transactionId: String): String? {
        return callEventDao.getAdsStatus(transactionId)
    }

    suspend fun isFromAdCache(transactionId: String): Boolean {
        // Only the exact text "true" gives true. "True", "1", any other text or a null flag all
        // give false; for example, a stored "True" returns false.
        return callEventDao.getAdCacheFlag(transactionId) == "true"
    }

    suspend fun updatePhoneStatus(transactionId: String, status: String) {
        callEventDao.updatePhoneStatus(transactionId, status)
    }

    suspend fun updateCdoOpenTimeStamp(transactionId: String, cdoOpenTimeStamp: String) {
        callEventDao.updateCdoOpen(transactionId, cdoOpenTimeStamp)
    }

    /**
     * The status and the close time go in the same DAO call, so callers cannot set one without the
     * other.
     */
    suspend fun updateAdsStatus(transactionId: String, adsStatus: String, cdoClosedTime: String) {
        callEventDao.updateAdsStatus(transactionId, adsStatus, cdoClosedTime)
    }

    suspend fun updateDayTime(transactionId: String, requestTime: String) {
        callEventDao.updateDayTime(transactionId, requestTime)
    }

    /**
     * Both internet values are stored as plain strings and are not checked here.
     */
    suspend fun updateInternetInfo(transactionId: String, intStatus: String , intStatusType:String) {
        callEventDao.updateInternetInfo(transactionId, intStatus, intStatusType)
    }

    suspend fun updateIsSync(transactionId: String, isSync: Boolean) {
        callEventDao.updateIsSync(transactionId, isSync)
    }

    /**
     * The return type is inferred from the DAO's getEventById, so changing that DAO signature
     * changes this method's type too.
     */
    suspend fun getEventById(id: String) = callEventDao.getEventById(id)

    // Admob Loaded Time
    suspend fun updateAdMobLoadedTime(transactionId: String, loadedTime: String){
        callEventDao.updateAdMobLoadedTime(transactionId,loadedTime)
    }
    /**
     * The emptiness test lives in the DAO query; this method only passes its Boolean on.
     */
    suspend fun isAdMobLoadedTimeEmpty(transactionId: String): Boolean {
        return callEventDao.isAdMobLoadedTimeEmpty(transactionId)
    }
    // App Lovin Loaded Time
    suspend fun updateAppLovinLoadedTime(transactionId: String, loadedTime: String){
        callEventDao.updateAppLovinLoadedTime(transactionId,loadedTime)
    }
    suspend fun isAppLovinLoadedTimeEmpty(transactionId: String): Boolean {
        return callEventDao.isAppLovinLoadedTimeEmpty(transactionId)
    }
    // Meta Loaded Time
    suspend fun updateMetaLoadedTime(transactionId: String, loadedTime: String){
        callEventDao.updateMetaLoadedTime(transactionId,loadedTime)
    }
    suspend fun isMetaLoadedTimeEmpty(transactionId: String): Boolean {
        return callEventDao.isMetaLoadedTimeEmpty(transactionId)
    }
    suspend fun isEventExists(transactionId: String): Boolean {
        // Any count above zero counts as existing, so duplicate rows for one id still give true,
        // and a count of 0 gives false.
        return callEventDao.isEventExists(transactionId) > 0
    }


    // ADS CACHE FLAG
    suspend fun updateAdCacheStatus(transactionId: String, isFromCache: String){
        // Write exactly "true" here if isFromAdCache should later report true; any other text
        // reads back as false.
        callEventDao.updateAdCacheStatus(transactionId,isFromCache)
    }



    // Admob Request Time
    suspend fun updateAdMobRequestTime(transactionId: String, requestTime: String){
        callEventDao.updateAdMobRequestTime(transactionId,requestTime)
    }
    // App Lovin Request Time
    suspend fun updateAppLovinRequestTime(transactionId: String, requestTime: String){
        callEventDao.updateAppLovinRequestTime(transactionId,requestTime)
    }
    // Meta Request Time
    suspend fun updateMetaRequestTime(transactionId: String, requestTime: String){
        callEventDao.updateMetaRequestTime(transactionId,requestTime)
    }

    // Admob Failed Time
    suspend fun updateAdMobFailedTime(transactionId: String, failedTime: String){
        callEventDao.updateAdMobFailedTime(transactionId,failedTime)
    }
    // App Lovin Failed Time
    suspend fun updateAppLovinFailedTime(transactionId: String, failedTime: String){
        callEventDao.updateAppLovinFailedTime(transactionId,failedTime)
    }
    // Meta Failed Time
    suspend fun updateMetaFailedTime(transactionId: String, failedTime: String){
        callEventDao.updateMetaFailedTime(transactionId,failedTime)
    }


    // Admob Show Time
    suspend fun updateAdMobShowTime(transactionId: String, showTime: String){
        callEventDao.updateAdMobShowTime(transactionId,showTime)
    }
    // App Lovin Show Time
    suspend fun updateAppLovinShowTime(transactionId: String, showTime: String){
        callEventDao.updateAppLovinShowTime(transactionId,showTime)
    }
    // Meta Show Time
    suspend fun updateMetaShowTime(transactionId: String, showTime: String){
        callEventDao.updateMetaShowTime(transactionId,showTime)
    }

    /**
     * The network and the ad type are written together in one DAO call.
     */
    suspend fun updateAdShownDetails(transactionId:String, adNetwork: String, adType:String){
        callEventDao.updateAdShownDetails(transactionId, adNetwork, adType)
    }

    suspend fun updateAdsRequestFrom(transactionId:String, requestFrom:String, ){
        // Does nothing
    }

    /**
     * Only the error text is stored here. Failure times go through the separate per-network
     * FailedTime methods.
     */
    suspend fun updateAdFailedErrorStatus(transactionId: String, error: String) {
        callEventDao.updateAdFailedError(transactionId, error)
    }
}
