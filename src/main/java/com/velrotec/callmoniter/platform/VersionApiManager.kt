/*
 * Reports the package name, a fixed SDK version string and the app version to a server endpoint
 * and logs the outcome. sendVersionData launches the request on the IO dispatcher and returns at
 * once. sendVersionInfo builds the request body and wraps the API call in safeApiCall, and the
 * Result it returns is logged through onSuccess and onFailure.
 */
package com.velrotec.callmoniter.platform

import android.content.Context
import com.velrotec.callmoniter.data.repository.ApiClient
import com.velrotec.callmoniter.domain.entity.VersionRequest
import com.velrotec.callmoniter.domain.entity.VersionResponse
import com.velrotec.utils.getAppVersion
import com.velrotec.utils.logE
import com.velrotec.utils.logI
import com.velrotec.utils.safeApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object VersionApiManager {

    fun sendVersionData(context: Context) {
        // A new scope is made on every call and not kept, so nothing here holds a handle to cancel
        // the launched job.
        CoroutineScope(Dispatchers.IO).launch {
            val packageName = context.packageName
            // The SDK version is fixed in code rather than read from the build.
            val sdkVersion = "1.4.1"
            val appVersion = getAppVersion(context)
            val result = sendVersionInfo(
                packageName = packageName,
                sdkVersion = sdkVersion,
                appVersion = appVersion
            )

            result.onSuccess { response ->
                logI("Version API Success → status=${response.status}, message=${response.message}")
            }

            result.onFailure {
                logE("Version API Failed → ${it.message}")
            }

        }
    }


    suspend fun sendVersionInfo(packageName: String, sdkVersion: String, appVersion: String): Result<VersionResponse> {
        logI("Sending version info to server: package name: $packageName, sdk version: $sdkVersion, app version: $appVersion")
        val request = VersionRequest(packageName, sdkVersion, appVersion)
        return safeApiCall { ApiClient.api.sendVersionInfo(request) }
    }

}
