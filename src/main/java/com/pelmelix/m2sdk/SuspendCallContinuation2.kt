/*
 * Continuation that re-enters CallConvertor.process each time the suspended call resumes, carrying
 * the resumed value, a saved Context and a label. The file-level suppression lets it reach the
 * internal Result.value and ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelmelix.m2sdk

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("unused")
internal class SuspendCallContinuation2(
    private val controller: CallConvertor<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @Suppress("unused")
    var result: Any? = null

    var savedContext: Context? = null
    var label = 0

    @Suppress("unused")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Sets the sign bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE or 1, which
        // is -2147483647, for process to read.
        this.label = label or Int.MIN_VALUE
        // Result.value holds either the success value or the stdlib's failure wrapper, and it is
        // stored unchanged.
        this.result = result.value
        return controller.process(null, this)
    }
}
