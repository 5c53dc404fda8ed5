/*
 * Declares Retrofit suspend endpoints for posting a raw event body and sending version
 * information.
 */
package com.velrotec.callmoniter.data.database

import com.velrotec.callmoniter.domain.entity.VersionRequest
import com.velrotec.callmoniter.domain.entity.VersionResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EventApiService {
    // Send event
    @POST("app_cdo_open_insert_test")
    suspend fun insertEvent(@Body requestBody: RequestBody): Response<Unit>

    /**
     * Returning Response lets callers inspect non-2xx statuses instead of catching exceptions.
     */
    @POST("api/cdo_sdk_version_app_and_version_wise")
    suspend fun sendVersionInfo(@Body body: VersionRequest): Response<VersionResponse>

}
