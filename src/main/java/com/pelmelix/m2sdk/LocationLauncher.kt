/*
 * Wraps the location build in a lazy job on the location scope, queues that job on the location
 * channel, and then waits for it to finish.
 */
package com.pelmelix.m2sdk

import android.location.Location
import com.pelmelix.m2sdk.business.models.M2Location
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LocationLauncher(
    private val locationRef: Ref.ObjectRef<M2Location?>,
    private val location: Location,
    private val manager: LocationCollector
) {
    suspend fun launch() {
        val builder = LocationBuilder(locationRef, location, manager)
        // LAZY keeps the job from running until it is started or joined.
        val job = ConcurrencyScopes.locationScope.launch(
            start = CoroutineStart.LAZY
        ) {
            val runner = ScopeRunner { builder.build() }
            runner.run(this)
        }

        ConcurrencyScopes.locationChannel.trySend(job)

        // Joining a lazy job also starts it, so the build runs even if the channel does not take
        // the job.
        job.join()
    }
}
