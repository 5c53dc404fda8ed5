package com.velrotec.permissions.helper

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.util.Log

/**
 * MIUI keeps its own permissions as extra AppOps codes, for example 10008 (auto-start) and 10021
 * (start in background). They are read through the hidden int-code checkOpNoThrow.
 */
object XiaomiUtilities {

    fun isCustomPermissionGranted(context: Context, permission: Int): Boolean {
        return try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val mode = method.invoke(appOps, permission, Process.myUid(), context.packageName) as Int
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Not MIUI, or the op is unknown: the permission cannot be confirmed.
            Log.e("XiaomiUtilities", "isCustomPermissionGranted $permission: ${e.message}")
            false
        }
    }
}
