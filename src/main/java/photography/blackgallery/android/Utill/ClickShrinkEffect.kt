/*
 * Gives a view press feedback: on touch down it scales to 93% and on release or cancel it scales
 * back to full size, each over 100 ms. The view is held only through a WeakReference, so if it has
 * been collected the builders return null and nothing animates.
 */
package photography.blackgallery.android.Utill

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

class ClickShrinkEffect(view: View) {
    private val weakRefView: WeakReference<View>

    init {
        weakRefView = WeakReference(view)

        // setOnClickListener also makes the view clickable; an empty listener is set only when
        // none exists, so an existing handler is never replaced.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener { }
        }

        view.setOnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> buildShrinkAnimator()?.start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> buildGrowAnimator()?.start()
                else -> Unit
            }
            // Returning false leaves the event unconsumed, so the view's normal press and click
            // handling still runs after the animation starts.
            false
        }
    }

    private fun buildGrowAnimator(): Animator? {
        // The grow animation always starts from 0.93, so a release before the shrink finishes
        // jumps to 0.93 first and then grows.
        val growX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.93f, 1f)
        val growY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.93f, 1f)
        val view = weakRefView.get()
        if (view != null) {
            val animator = ObjectAnimator.ofPropertyValuesHolder(view, growX, growY)
            animator.setDuration(100)
            return animator
        }
        return null
    }

    private fun buildShrinkAnimator(): Animator? {
        val shrinkX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.93f)
        val shrinkY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.93f)
        val view = weakRefView.get()
        if (view != null) {
            val animator = ObjectAnimator.ofPropertyValuesHolder(view, shrinkX, shrinkY)
            animator.setDuration(100)
            return animator
        }
        return null
    }
}
