/*
 * Starts network collection on the given orchestrator, logging each startup step. It creates a
 * telephony manager and phone state listener from the orchestrator's provider and stores both on
 * the orchestrator before calling startListening. It then launches a CellInfoRefreshLoop in the
 * collection scope. The orchestrator's fields are the state shared with the loop.
 */
package com.pelmelix.m2sdk

import com.pelmelix.m2sdk.logger.M2SDKLogger
import kotlinx.coroutines.launch

internal class NetworkCollectionStarter(
    val orchestrator: NetworkCollectionOrchestrator
) {
    suspend fun start() {
        M2SDKLogger.logThreadScope("M2SDK_STARTUP",
            "NetworkCollectionOrchestrator \n\tinitialize()")

        // Setup Telephony Manager
        M2SDKLogger.logThread("M2SDK_STARTUP",
            "NetworkCollectionOrchestrator \n\tsetupTelephonyManagers()")
        orchestrator.telephonyManager = orchestrator.telephonyProvider.value.createTelephonyManager()

        // Setup Phone State Listeners
        M2SDKLogger.logThread("M2SDK_STARTUP",
            "NetworkCollectionOrchestrator \n\tsetupPhoneStateListeners()")
        orchestrator.phoneStateListener = orchestrator.telephonyProvider.value.createPhoneStateListener()

        orchestrator.startListening()

        // The null check stops repeated start() calls from launching a second loop while a job is
        // still stored.
        if (orchestrator.repeatingJob == null) {
            val context = orchestrator.context.value

            M2SDKLogger.logThread("M2SDK_STARTUP",
                "NetworkCollectionOrchestrator \n\tstartRepeatingJob()")

            orchestrator.repeatingJob = ConcurrencyScopes.collectionScope.launch {
                CellInfoRefreshLoop(orchestrator, context).run()
            }
        }
    }
}
