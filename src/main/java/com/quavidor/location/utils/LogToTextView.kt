/*
 * Appends "[type] message" lines to a registered TextView and scrolls its ScrollView to the
 * bottom; calls made before init do nothing.
 */
package com.quavidor.location.utils

import android.view.View
import android.widget.ScrollView
import android.widget.TextView

object LogToTextView {

    private var tvLogs: TextView? = null
    private var scrollView: ScrollView? = null

    fun init(textView: TextView, scrollView: ScrollView) {
        tvLogs = textView
        this.scrollView = scrollView
    }

    fun append(type: String, message: String) {
        // Posting runs the append on the view's UI thread, and the scroll is posted again so it
        // runs after the new text is queued.
        tvLogs?.post {
            tvLogs?.append("[$type] $message\n")

            scrollView?.post {
                scrollView?.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    fun clear() {
        tvLogs?.post {
            tvLogs?.text = ""
        }
    }
}
