/*
 * Reports whether the app holds location permission; either the fine or the coarse grant alone
 * counts as granted.
 */
package com.quavidor.location.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionUtils {

    companion object {
        private const val PR_TAG = "CalendarGreen_PERMISSION_PREF"
        private const val PREF_LOCATION_DENY_COUNT = "location_permission_deny_count"

        /**
         * LocationSwitchHandler uses this for the switch's initial state and to choose which flow
         * each toggle takes.
         */
        fun isLocationPermissionGranted(activity: Context): Boolean {
            // -----Check Location
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }
}
