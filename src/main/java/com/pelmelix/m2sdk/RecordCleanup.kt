/*
 * Deletes records older than a configured age from one of several DAO types, moving the deletion
 * cutoff forward two weeks at a time. deleteOldRecords finds the earliest record with
 * getFirstRecordTimeStamp, computes the cutoff from the config's recordsTooOldInMillis, then calls
 * deleteRecordsBefore with rising boundaries until the cutoff is reached. Each helper dispatches
 * on the DAO type with `when`: counter and bad-signal tables keep dates as strings, the others as
 * millisecond timestamps. Analytics events mark the total, nothing-to-delete, start, end and error
 * outcomes under the table name.
 */
package com.pelmelix.m2sdk

import com.pelmelix.m2sdk.database.daos.BadSignalsDao
import com.pelmelix.m2sdk.database.daos.BaseDao
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.database.daos.CrashDao
import com.pelmelix.m2sdk.database.daos.LocationDao
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.database.daos.NDTDao
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import com.pelmelix.m2sdk.database.daos.WifiDao
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import com.pelmelix.m2sdk.logger.M2SDKLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

object RecordCleanup {

    /**
     * Returns quietly when the table is empty or holds nothing stale. Coroutine cancellation is
     * rethrown so it still propagates, while any other exception, including a date parse failure,
     * becomes an error event and a log line instead of being thrown.
     */
    suspend fun deleteOldRecords(database: BaseDao) {
        val firebaseAnalyticsEvents = FirebaseAnalyticsEventsProvider.getInstance()
        // The table name only labels analytics events and log lines, so a DAO type not listed here
        // is still processed under "Unknown".
        val tableName = when (database) {
            is BadSignalsDao -> "BadSignalsDB"
            is CounterDao -> "CounterDB"
            is LocationDao -> "LocationDB"
            is MNSIDao -> "MNSIDB"
            is NDTDao -> "NDTDB"
            is NoSignalMNSIDao -> "NoSignalMNSIDB"
            is WifiDao -> "WifiDB"
            is CrashDao -> "CrashDB"
            else -> "Unknown"
        }
        val tag = "tag_db_delete"
        try {
            firebaseAnalyticsEvents?.pushEvent(tag, "${tableName}_de_delete_total")
            // Null means there are no records, so this exits before the start and end events are
            // pushed.
            val firstRecordTimestamp = getFirstRecordTimeStamp(database)
                ?: return

            val timeNowMillis = System.currentTimeMillis()
            // Creates the shared ConfigHolder on first use so that getConfig can be called even if
            // nothing has set up the instance yet.
            if (ConfigHolder.instance == null) {
                ConfigHolder.instance = ConfigHolder()
            }
            val config = ConfigHolder.instance!!.getConfig(false)
            // For example, now = 1,000,000,000 ms and recordsTooOldInMillis = 100,000,000 give a
            // cutoff of 900,000,000; records before it are stale.
            val oldestValidRecordTimestamp = timeNowMillis - config.recordsTooOldInMillis
            M2SDKLogger.i("DELETE_OLD_RECORDS", "deleteOldRecords $tableName first ${com.pelmelix.m2sdk.DateUtils2.formatTimestamp(firstRecordTimestamp)} old ${com.pelmelix.m2sdk.DateUtils2.formatTimestamp(oldestValidRecordTimestamp)}")

            // An earliest record exactly at the cutoff does not take this branch and goes on to
            // deletion.
            if (firstRecordTimestamp > oldestValidRecordTimestamp) {
                // We don't have any old records that need to be deleted
                firebaseAnalyticsEvents?.pushEvent(tag, "${tableName}_de_delete_nothing_to_delete")
                return
            }

            firebaseAnalyticsEvents?.pushEvent(tag, "${tableName}_de_delete_start")
            val twoWeeksInMillis = com.pelmelix.m2sdk.DateUtils2.minutesToMillis(20160)
            // Worked example with the first record at day 0 and the cutoff at day 30: the
            // boundaries are day 14, then day 28, then day 30. The coercion keeps every boundary
            // at or below the cutoff, so the final pass deletes exactly up to it.
            var boundary = (firstRecordTimestamp + twoWeeksInMillis).coerceAtMost(oldestValidRecordTimestamp)
            M2SDKLogger.i("DELETE_OLD_RECORDS", "deleteOldRecords $tableName \nfirst ${com.pelmelix.m2sdk.DateUtils2.formatTimestamp(boundary)}")
            if (boundary <= oldestValidRecordTimestamp) {
                deleteRecordsBefore(database, boundary)
                // Delete incrementally, two weeks at a time, until we reach the boundary
                while (boundary != oldestValidRecordTimestamp) {
                    boundary = (boundary + twoWeeksInMillis).coerceAtMost(oldestValidRecordTimestamp)
                    M2SDKLogger.i("DELETE_OLD_RECORDS", "next ${com.pelmelix.m2sdk.DateUtils2.formatTimestamp(boundary)}")
                    if (boundary > oldestValidRecordTimestamp)
                        break
                    deleteRecordsBefore(database, boundary)
                }
            }
            M2SDKLogger.i("DELETE_OLD_RECORDS", "end ${com.pelmelix.m2sdk.DateUtils2.formatTimestamp(boundary)}")
            firebaseAnalyticsEvents?.pushEvent(tag, "${tableName}_de_delete_end")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            firebaseAnalyticsEvents?.pushEvent(tag, "${tableName}_de_delete_error")
            M2SDKLogger.i("DELETE_OLD_RECORDS", "Error deleting old records: ${e.message}")
        }
    }

    /**
     * Converts the millisecond cutoff into the key format each DAO stores and deletes the rows
     * before it. A DAO type not listed matches no branch and nothing is deleted.
     */
    suspend fun deleteRecordsBefore(database: BaseDao, timestampMillis: Long) {
        when (database) {
            is BadSignalsDao -> {
                val recordDate = Date(timestampMillis)
                // Counter tables use their own date string format
                val date = if (database is CounterDao) com.pelmelix.m2sdk.DateUtils2.formatDate(recordDate) else BadSignalsRepository.convertDate(recordDate)
                database.deleteRecordsPriorToDateString(date)
            }
            is CounterDao -> {
                // Counter values live in separate int and long tables, so both are cut at the same
                // date string.
                val dateComponent = com.pelmelix.m2sdk.DateUtils2.formatDate(Date(timestampMillis))
                database.deleteIntRecordsPriorToDateString(dateComponent)
                database.deleteLongRecordsPriorToDateString(dateComponent)
            }
            is LocationDao -> database.deleteRecordsPriorToDate(timestampMillis)
            is MNSIDao -> database.deleteRecordsPriorToDate(timestampMillis)
            is NDTDao -> database.deleteRecordsPriorToDate(timestampMillis)
            is NoSignalMNSIDao -> database.deleteRecordsPriorToDate(timestampMillis)
            is WifiDao -> database.deleteRecordsPriorToDate(timestampMillis)
            is CrashDao -> database.deleteRecordsPriorToDate(timestampMillis)
        }
    }

    /**
     * Returns the earliest record time in milliseconds, or null when the table is empty or the DAO
     * type is not handled. String dates are parsed at local midnight with the default locale, and
     * a malformed string throws a ParseException up to deleteOldRecords.
     */
    suspend fun getFirstRecordTimeStamp(database: BaseDao): Long? {
        return when (database) {
            is CounterDao -> {
                val intRecordDate = database.getFirstIntRecordDateString()
                val longRecordDate = database.getFirstLongRecordDateString()
                when {
                    intRecordDate == null && longRecordDate == null -> null
                    intRecordDate == null -> longRecordDate
                    longRecordDate == null -> intRecordDate
                    // Zero-padded year-month-day strings sort in the same order as the dates they
                    // hold, so a plain string comparison picks the earlier day.
                    intRecordDate < longRecordDate -> intRecordDate
                    else -> longRecordDate
                }.also { M2SDKLogger.i("DELETE_OLD_RECORDS", "getFirstTimeStampFromDao CounterDao $it") }?.let { firstRecordDate ->
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(firstRecordDate)?.time
                }
            }
            is BadSignalsDao -> {
                M2SDKLogger.i("DELETE_OLD_RECORDS", "getFirstTimeStampFromDao BadSignalsDao ${database.getFirstRecordDateString()}")
                // Bad-signal dates have no separators, unlike the counter format above.
                database.getFirstRecordDateString()?.let { firstRecordDate ->
                    SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(firstRecordDate)?.time
                }
            }
            is LocationDao -> database.getFirstRecordTimeStamp()
            is MNSIDao -> database.getFirstRecordTimeStamp()
            is NDTDao -> database.getFirstRecordTimeStamp()
            is NoSignalMNSIDao -> database.getFirstRecordTimeStamp()
            is WifiDao -> database.getFirstRecordTimeStamp()
            is CrashDao -> database.getFirstRecordTimeStamp()
            else -> null
        }
    }
}
