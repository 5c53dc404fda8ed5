/*
 * Registers a subscription-change listener on the orchestrator's subscription manager, at most
 * once. The listener is stored on the orchestrator before any checks, so a later run returns early
 * even if registration was skipped. Below Android P, the READ_PHONE_STATE permission must be
 * granted before registering.
 */
package com.pelmelix.m2sdk

import android.content.pm.PackageManager
import android.os.Build
import com.pelmelix.m2sdk.logger.M2SDKLogger

class SubscriptionListenerJob(private val orchestrator: NetworkCollectionOrchestrator) {
    suspend fun run() {
        if (orchestrator.subscriptionListener != null) return  // already set

        M2SDKLogger.logThreadScope("M2SDK_STARTUP", "NetworkCollectionOrchestrator \n\taddSubscriptionChangeListener() ")
        val changeListener = SubscriptionsChangedListener(orchestrator)
        orchestrator.subscriptionListener = changeListener
        // The permission gate applies only to API levels below P; from P on, registration goes
        // ahead without this check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val context = orchestrator.context.value
            val permissionResult = try {
                context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE")
            } catch (e: RuntimeException) {
                // fall back to the package manager when the direct check throws
                PackageManagerPermission.check(context.packageManager, "getPackageManager(...)", context, "android.permission.READ_PHONE_STATE")
            }
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                return  // only add the listener if we have the correct permissions
            }
        }
        // When there is no subscription manager, the listener stays stored but is never
        // registered.
        orchestrator.subscriptionManager?.let {
            it.addOnSubscriptionsChangedListener(changeListener)
        }
    }
}
