package com.velrotec.permissions.helper

import android.os.Build

/**
 * Tells which maker's extra permission screens apply to this device.
 */
object OEMPermissionHelper {

    /**
     * Xiaomi phones (also sold as Redmi and POCO) run MIUI/HyperOS, whose auto-start and
     * background-start permissions the caller ID needs.
     */
    fun isMi(): Boolean {
        val manufacturer = Build.MANUFACTURER ?: ""
        val brand = Build.BRAND ?: ""
        return manufacturer.equals("Xiaomi", ignoreCase = true) ||
                brand.equals("Xiaomi", ignoreCase = true) ||
                brand.equals("Redmi", ignoreCase = true) ||
                brand.equals("POCO", ignoreCase = true)
    }
}
