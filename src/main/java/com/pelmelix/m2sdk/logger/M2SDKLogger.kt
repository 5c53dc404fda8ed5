package com.pelmelix.m2sdk.logger

import android.util.Log

/**
 * The SDK's logger, absent from the first commit and written from the callers that are in the
 * build (MutexTaskRunner, LoggingExceptionHandler, WifiSignalCallback). A logger is named after
 * the area it logs for ("WIFI", "MNSI", ...); its lines go to Logcat under the caller's tag,
 * prefixed with that name.
 */
class M2SDKLogger(val name: String) {

    fun d(tag: String, message: String) {
        Log.d(tag, "[$name] $message")
    }

    fun v(tag: String, message: String) {
        Log.v(tag, "[$name] $message")
    }

    companion object {
        /**
         * Without a name, the logger is the SDK's general one.
         */
        fun getLogger(name: String = "M2SDK"): M2SDKLogger = M2SDKLogger(name)

        /**
         * Logs the message and the throwable as an error. The first commit's only caller
         * (LoggingExceptionHandler) passes true for [persist]; the crash store that such a flag
         * would feed is part of the absent SDK core, so here the error goes to Logcat only.
         */
        fun logError(tag: String, message: String, throwable: Throwable?, persist: Boolean) {
            Log.e(tag, message, throwable)
        }
    }
}
