/*
 * Every five seconds, walks the owner's map of telephony managers keyed by SIM slot and asks each
 * one for a fresh cell info update. A request is sent only on API 29 or later and only while fine
 * location permission is granted, with results delivered to a new CellInfoListener. The map is
 * read again on each pass, so managers the owner adds or removes take effect on the next cycle.
 * The loop stops only when the delay at the end of a pass throws because the calling coroutine was
 * cancelled.
 */
package com.pelmelix.m2sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import com.pelmelix.m2sdk.logger.M2SDKLogger
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import java.util.concurrent.Executors

/**
 * Requests a cell info update from every known [TelephonyManager] every 5000 ms.
 */
internal class CellInfoRefreshLoop(
    private val owner: NetworkCollectionOrchestrator,
    private val context: Context,
) {
    suspend fun run() {
        // CellInfo
        M2SDKLogger.logThreadScope("M2SDK_STARTUP", "NetworkCollectionOrchestrator \n\t---- startRepeatingJob() --- mnsiDefaultScope ")
        while (NonCancellable.isActive) {
            owner.telephonyManagers.forEach { entry : Map.Entry<Int?, TelephonyManager?> ->
                val simSlotIndex: Int = (entry.key as Number).toInt()
                // A null manager in the map throws NullPointerException here and ends the whole
                // loop.
                val telephonyManager: TelephonyManager = entry.value!!
                // requestCellInfoUpdate exists only from API 29, so older devices send no request
                // on any pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // If checkCallingOrSelfPermission throws a RuntimeException, the check falls
                    // back to asking PackageManager about this package's own grant.
                    val permission = try {
                        context.checkCallingOrSelfPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    } catch (e: RuntimeException) {
                        context.packageManager.checkPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION, context.packageName
                        )
                    }
                    if (PackageManager.PERMISSION_GRANTED == permission) {
                        // Each request gets its own new cached thread pool and listener, and the
                        // listener's callbacks run on that pool.
                        telephonyManager.requestCellInfoUpdate(
                            Executors.newCachedThreadPool(), CellInfoListener()
                        )
                    }
                }
            }
            // Cancellation is observed here, at the only suspension point in each pass.
            delay(5000L)
        }
    }
}
