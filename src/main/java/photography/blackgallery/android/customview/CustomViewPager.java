/*
 * Swaps the ViewPager's private scroller, by reflection, for one that discards the duration each
 * scroll request brings and uses its own adjustable one instead.
 */
package photography.blackgallery.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page change scrolls for a set time (the slideshow's slow transitions).
 */
public class CustomViewPager extends ViewPager {
    private FixedSpeedScroller scroller;

    public CustomViewPager(Context context) {
        super(context);
        setScroller();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller();
    }

    /**
     * Runs after the ViewPager constructor, so it replaces the scroller that constructor set up.
     */
    private void setScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new FixedSpeedScroller(getContext(), new DecelerateInterpolator());
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDurationScroll(int duration) {
        if (scroller != null) {
            scroller.duration = duration;
        }
    }

    static class FixedSpeedScroller extends Scroller {
        /**
         * Milliseconds; read at the start of each scroll, so a change affects the next page
         * change.
         */
        int duration = 250;

        FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
