/*
 * Holds the suspended locals of RecordCleanup.getFirstRecordTimeStamp between suspension points.
 * On resume it stores the result, sets the top bit of resumeFlags and calls that function again
 * with itself. The file-level suppression lets it read Result's internal value and extend
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelmelix.m2sdk

import com.pelmelix.m2sdk.database.daos.BaseDao
import java.text.ParseException
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [RecordCleanup.getFirstRecordTimeStamp]. */
class DateParsingContinuation(impl: ContinuationImpl?) :
    ContinuationImpl(impl) {
    var savedA: Any? = null
    var input: String? = null
    var savedB: Any? = null
    @JvmField var result: Any? = null
    @JvmField var resumeFlags: Int = 0
    @Throws(ParseException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.resumeFlags = this.resumeFlags or Int.MIN_VALUE
        return RecordCleanup.getFirstRecordTimeStamp(null as BaseDao?, this)
    }
}
