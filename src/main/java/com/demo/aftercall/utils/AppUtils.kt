package com.demo.aftercall.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * The after-call sheet's actions that open another app. Each starts its intent; with no app to
 * handle it, nothing opens.
 */
object AppUtils {

    /** Shares the caller's number as text. */
    fun shareDetails(context: Context, number: String?) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, number.orEmpty())
        }
        start(context, Intent.createChooser(send, null))
    }

    /** Shows the caller's photo. */
    fun openPhoto(context: Context, photoUri: String) {
        start(context, Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(photoUri), "image/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
    }

    /** Writes a mail that reports the number. */
    fun reportNumber(context: Context, number: String) {
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_SUBJECT, "Report number")
            putExtra(Intent.EXTRA_TEXT, number)
        })
    }

    /** Opens the dialer. */
    fun callNumber(context: Context) {
        start(context, Intent(Intent.ACTION_DIAL))
    }

    /** Searches the web for the number. */
    fun showInfo(context: Context, number: String?) {
        start(context, Intent(Intent.ACTION_WEB_SEARCH).apply {
            putExtra("query", number.orEmpty())
        })
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("AppUtils", "No app for ${intent.action}: ${e.message}")
        }
    }
}
