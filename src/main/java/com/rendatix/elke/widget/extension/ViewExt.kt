/*
 * View helpers for walking children, setting and testing visibility, waiting for a layout pass
 * through a self-removing global-layout listener, drawing a view into a bitmap, and replacing
 * single TextView compound drawables while keeping the others.
 */
package com.rendatix.elke.widget.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Apply a lambda function on all direct children from a ViewGroup
 */
internal fun ViewGroup.forEachChild(block: (View) -> Unit) {
    for (i in 0 until childCount) {
        block(getChildAt(i))
    }
}

/**
 * Apply a lambda function on all children and subchildren from a ViewGroup
 */
internal fun ViewGroup.forEachChildRecursive(block: (View) -> Unit, applyForViewGroup: Boolean = true) {
    // Each ViewGroup is passed to block before its own children; with applyForViewGroup false,
    // only non-group views reach block.
    forEachChild { child: View ->
        if (child is ViewGroup) {
            if (applyForViewGroup) block(child)
            child.forEachChildRecursive(block, applyForViewGroup)
        } else {
            block(child)
        }
    }
}

internal inline fun View.visible(): Unit {
    this.visibility = View.VISIBLE
}

internal inline fun View.invisible(): Unit {
    this.visibility = View.INVISIBLE
}

internal inline fun View.gone(): Unit {
    this.visibility = View.GONE
}

internal inline fun View.isVisible(): Boolean =
    visibility == View.VISIBLE

/**
 * Reports false for a GONE view; only INVISIBLE matches.
 */
internal inline fun View.isInvisible(): Boolean =
    visibility == View.INVISIBLE

internal inline fun View.isGone(): Boolean =
    visibility == View.GONE

/**
 * Unregisters after block has run, so block sees the layout it waited for and the listener fires
 * one time.
 */
internal inline fun View.onPostLayout(crossinline block: () -> Unit): Unit {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            block()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}
internal inline fun View.toBitmap(): Bitmap {
    // The view must be measured first, since a zero measured width or height makes createBitmap
    // throw; each pixel takes 4 bytes, so 100×50 uses 20000 bytes.
    val returnedBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(returnedBitmap)

    layout(left, top, right, bottom)
    draw(canvas)

    return returnedBitmap
}

internal fun TextView.setDrawableRight(@DrawableRes drawableRes: Int) =
    setDrawableRight(context.getDrawableCompat(drawableRes))

internal fun TextView.setDrawableRight(drawable: Drawable?) =
    setCompoundDrawablesWithIntrinsicBoundsWithDefaults(right = drawable)

/**
 * The defaults read the current drawables in left, top, right, bottom order, so only the named
 * sides change; each drawable gets its intrinsic bounds.
 */
internal fun TextView.setCompoundDrawablesWithIntrinsicBoundsWithDefaults(
    left: Drawable? = compoundDrawables[0],
    top: Drawable? = compoundDrawables[1],
    right: Drawable? = compoundDrawables[2],
    bottom: Drawable? = compoundDrawables[3]
) = setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

/**
 * Unlike the intrinsic-bounds variant, the drawables passed here must already have bounds set.
 */
internal fun TextView.setCompoundDrawablesWithDefaults(
    left: Drawable? = compoundDrawables[0],
    top: Drawable? = compoundDrawables[1],
    right: Drawable? = compoundDrawables[2],
    bottom: Drawable? = compoundDrawables[3]
) = setCompoundDrawables(left, top, right, bottom)

fun View.onLayoutFinished(function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before function runs, so layout changes made by function do
            // not call it again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}

fun View.onChildrenLayoutFinished(view: View, function: () -> Unit) {
    // function runs only after this view reports a layout and view then reports a further one.
    onLayoutFinished {
        view.onLayoutFinished {
            function()
        }
    }
}
