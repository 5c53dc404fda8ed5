/*
 * Keeps the state of RecordCleanup.deleteOldRecords across suspensions. This state is an analytics
 * events object, an event name, a dao and four Long slots. invokeSuspend stores the resumed value
 * and marks resumption before calling deleteOldRecords again with itself and a null dao.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelmelix.m2sdk

import com.pelmelix.m2sdk.database.daos.BaseDao
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [RecordCleanup.deleteOldRecords]. */
class EventLoggingContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var analyticsEvents: FirebaseAnalyticsEvents? = null
    var eventName: String? = null
    var dao: BaseDao? = null
    var savedD: Long = 0
    var savedE: Long = 0
    var savedF: Long = 0
    var savedG: Long = 0
    @JvmField var result: Any? = null
    @JvmField var resumeFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the sign bit, so any lower bits already in resumeFlags
        // stay unchanged.
        this.resumeFlags = this.resumeFlags or Int.MIN_VALUE
        return RecordCleanup.deleteOldRecords(null as BaseDao?, this)
    }
}
