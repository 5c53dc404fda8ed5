/*
 * Tries MIUI's auto-start activity by its explicit component. If launching throws, it falls back
 * to this app's details page in settings. Both paths go through the same launcher, so the caller
 * handles a single result either way.
 */
package com.velrotec.permissions.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens the MIUI auto-start screen; the result comes back through the given launcher.
 */
object AutoStartPermissionHelper {

    fun openAutoStartPermission(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        try {
            val intent = Intent()
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity",
            )
            // On a device without that component, the launch throws, and the catch below turns
            // this into the fallback.
            launcher.launch(intent)
        } catch (e: Exception) {
            Log.d("AutoStartPermissionHelper", "MIUI auto-start screen failed: ${e.message}")
            // Fallback: the app's own details page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            launcher.launch(intent)
        }
    }
}
