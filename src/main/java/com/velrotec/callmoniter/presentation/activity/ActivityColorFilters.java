/*
 * Static helper that returns a new BlendModeColorFilter, built from an ARGB color int and a blend
 * mode, on every call.
 */
package com.velrotec.callmoniter.presentation.activity;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class ActivityColorFilters {

    public static BlendModeColorFilter createColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
