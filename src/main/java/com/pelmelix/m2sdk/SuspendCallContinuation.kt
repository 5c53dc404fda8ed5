/*
 * Keeps two object slots and one Long slot for RecordCleanup.deleteRecordsBefore across
 * suspensions. On resume it stores the result, sets the sign bit of resumeFlags, and re-enters
 * deleteRecordsBefore with itself, a null dao and 0L.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelmelix.m2sdk

import com.pelmelix.m2sdk.database.daos.BaseDao
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [RecordCleanup.deleteRecordsBefore]. */
class SuspendCallContinuation(
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var savedA: Any? = null
    var savedB: Any? = null
    var savedC: Long = 0
    @JvmField var result: Any? = null
    @JvmField var resumeFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.resumeFlags = this.resumeFlags or Int.MIN_VALUE
        return RecordCleanup.deleteRecordsBefore(null as BaseDao?, 0L, this)
    }
}
