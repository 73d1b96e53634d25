/*
 * Small resource helpers: color and drawable lookups through the compat classes with no theme,
 * TypedArray recycling after use, and dp-to-pixel conversion.
 */
package com.rendatix.elke.widget.extension

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Recycles the array after block returns, so the array must not be kept or read afterwards.
 */
internal fun TypedArray.use(block: (TypedArray) -> Unit) {
    block(this)
    recycle()
}

@ColorInt
internal inline fun Resources.getColorCompat(@ColorRes colorRes: Int): Int =
    ResourcesCompat.getColor(this, colorRes, null)

@ColorInt
internal inline fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

/**
 * Renamed on the JVM because the Resources.getColorCompat extension compiles to the same static
 * signature.
 */
@ColorInt
@JvmName("getColorCompatOf")
internal fun getColorCompat(resources: Resources, @ColorRes colorRes: Int): Int = resources.getColorCompat(colorRes)

internal inline fun Resources.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? =
    ResourcesCompat.getDrawable(this, drawableResId, null)

internal inline fun Context.getDrawableCompat(@DrawableRes drawableResId: Int) =
    ContextCompat.getDrawable(this, drawableResId)

/**
 * Scales by the display density, e.g. 16 at density 2.0 gives 32f.
 */
internal inline fun Number.dpToPx(context: Context): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    )
