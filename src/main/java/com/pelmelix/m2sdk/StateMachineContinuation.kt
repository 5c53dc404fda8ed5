/*
 * Continuation that re-enters restartCollection2 with the resumed value stored in input and with
 * the label flagged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelmelix.m2sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(
    private val owner: CollectionOrchestrator,
    impl: Continuation<Any?>
) : ContinuationImpl(impl) {
    var input: Any? = null

    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result throws here, so restartCollection2 runs only on success.
        input = result.getOrThrow()
        // Sets the sign bit and leaves the lower bits unchanged, so a label of 1 becomes
        // Int.MIN_VALUE or 1.
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        return owner.restartCollection2(this)
    }
}
