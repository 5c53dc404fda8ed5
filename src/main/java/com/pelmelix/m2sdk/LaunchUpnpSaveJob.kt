/*
 * Builds a lazily started coroutine in the shared Wi-Fi scope that runs WifiUpnpSaveAction,
 * handing the job to wifiChannel before returning it.
 */
package com.pelmelix.m2sdk

import com.pelmelix.m2sdk.database.entities.WifiEntity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LaunchUpnpSaveJob(
    private val scanner: WifiCollectionManager,
    private val recordRef: Ref.ObjectRef<WifiEntity?>
) {
    /**
     * With LAZY, nothing runs until something starts or joins the job.
     */
    fun run(): Job = ConcurrencyScopes.wifiScope.launch(start = CoroutineStart.LAZY) {
        WifiUpnpSaveAction(scanner, recordRef)()
    }.also { job -> ConcurrencyScopes.wifiChannel.i(job) }
}
