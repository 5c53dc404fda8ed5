/*
 * Applies the configured SDK font to a view: it reads a font resource id from preferences, loads
 * the font, picks a weight from FontType and sets the result only on TextViews.
 */
@file:JvmName("FontTypeKt")

package com.velrotec.utils

import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat

fun View.applySdkFont(type: FontType = FontType.REGULAR) {
    val context = context
    val fontResId = Companion.prefs.fontResId.get()
    // -1 means no font is configured, so the view keeps its current typeface.
    if (fontResId == -1) return
    val baseTypeface = ResourcesCompat.getFont(context, fontResId.toInt()) ?: return
    val weight = when (type) {
        FontType.LIGHT   -> 300
        FontType.REGULAR -> 400
        FontType.MEDIUM  -> 500
        FontType.BOLD    -> 700
        FontType.ITALIC  -> 200
    }
    val finalTypeface = TypefaceCompat.create(
        context,
        baseTypeface,
        weight,
        type == FontType.ITALIC
    )
    if (this is TextView) {
        this.setTypeface(finalTypeface)
    }
}
