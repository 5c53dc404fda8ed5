package com.velrotec.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reports the soft keyboard opening and closing for one activity. The keyboard counts as open
 * while it covers more than 15% of the content root; the listener hears only changes, and is
 * removed when the activity is destroyed.
 */
object KeyboardVisibilityEvent {

    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

    fun setEventListener(activity: Activity, listener: (isOpen: Boolean) -> Unit) {
        val root = activity.window.decorView
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private val visible = Rect()
            private var wasOpen = false

            override fun onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible)
                val screenHeight = root.height
                if (screenHeight == 0) return
                val isOpen = (screenHeight - visible.height()) > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO
                if (isOpen != wasOpen) {
                    wasOpen = isOpen
                    listener(isOpen)
                }
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }
}
