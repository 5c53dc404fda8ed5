/*
 * At startup, reads two wipe flags from the SDK preferences and runs the matching wipes. The
 * server wipe runs first if its flag is true. The local wipe runs only if the local flag is true
 * and a later re-read of the server flag is false. A missing preferences wrapper or key counts as
 * false, and each read first creates the SDKInstanceHolder singleton if it is null.
 */
package com.pelmelix.m2sdk

import android.content.Context
import com.pelmelix.m2sdk.data_collection.DataWipeOrchestrator
import com.pelmelix.m2sdk.logger.M2SDKLogger

internal suspend fun wipeStartupData(
    wipeOrchestrator: DataWipeOrchestrator,
    appContext: Context,
) {
    if (SDKInstanceHolder.instance == null) {
        SDKInstanceHolder.instance = SDKInstanceHolder()
    }
    M2SDKLogger.logThread(
        "M2SDK_STARTUP",
        "M2InternalConfiguration \n\tgetSDKServerDataNeedsWipe()"
    )
    // The cast is as Boolean?, so a stored non-Boolean value throws ClassCastException instead of
    // reading as false.
    if (SDKInstanceHolder.instance!!.preferencesWrapper()?.preferences?.all?.get(PreferenceKey.SDK_SERVER_DATA_NEEDS_WIPE.value) as Boolean?
            ?: false
    ) {
        wipeOrchestrator.wipeServer(appContext)
    }
    if (SDKInstanceHolder.instance == null) {
        SDKInstanceHolder.instance = SDKInstanceHolder()
    }
    M2SDKLogger.logThread(
        "M2SDK_STARTUP",
        "M2InternalConfiguration \n\tgetSDKLocalDataNeedsWipe()"
    )
    // This flag is read after any server wipe. If wipeServer cleared a flag, this read sees the
    // cleared value.
    if (SDKInstanceHolder.instance!!.preferencesWrapper()?.preferences?.all?.get(PreferenceKey.SDK_LOCAL_DATA_NEEDS_WIPE.value) as Boolean?
            ?: false
    ) {
        if (SDKInstanceHolder.instance == null) {
            SDKInstanceHolder.instance = SDKInstanceHolder()
        }
        M2SDKLogger.logThread(
            "M2SDK_STARTUP",
            "M2InternalConfiguration \n\tgetSDKServerDataNeedsWipe()"
        )
        // check again whether server data still needs a wipe
        val isServerDataNeedWipe = SDKInstanceHolder.instance!!.preferencesWrapper()?.preferences?.all?.get(PreferenceKey.SDK_SERVER_DATA_NEEDS_WIPE.value) as Boolean?
            ?: false

        // For example, if both flags are still true here, only the server wipe ran, and local data
        // waits for a later start.
        if (!isServerDataNeedWipe) wipeOrchestrator.wipeLocal(appContext)
    }
}
