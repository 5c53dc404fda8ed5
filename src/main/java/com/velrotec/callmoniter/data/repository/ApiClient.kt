/*
 * Builds one shared Retrofit service for event calls, on a single OkHttp client that never
 * silently retries failed connections and uses long timeouts.
 */
package com.velrotec.callmoniter.data.repository

import com.velrotec.callmoniter.data.database.EventApiService
import com.velrotec.utils.Companion
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .build()

    /**
     * Built on first access, so the base URL is read from preferences once; later changes to that
     * preference are not picked up.
     */
    val api: EventApiService by lazy {
        Retrofit.Builder()
                .baseUrl(Companion.prefs.eventsBaseUrl.get())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(EventApiService::class.java)
    }
}
