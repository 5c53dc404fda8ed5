/*
 * Stores the locals of SdkCoreManager.resumeRefHolder across suspensions. It keeps the owning
 * manager in a field because the resumed function is a member that must be called on it. refHolder
 * keeps the Ref.ObjectRef box shared with that function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelmelix.m2sdk

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation state for [SdkCoreManager.resumeRefHolder]. */
class OwnerSuspendContinuation(
    @JvmField val owner: SdkCoreManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedB: Any? = null
    var refHolder: Ref.ObjectRef<Any?>? = null
    var savedC: Any? = null
    var savedD: Any? = null
    @JvmField var result: Any? = null
    @JvmField var resumeFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.resumeFlags = this.resumeFlags or Int.MIN_VALUE
        return owner.resumeRefHolder(this)
    }
}
