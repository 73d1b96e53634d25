/*
 * Configures a draggable horizontal button whose handle rests at the start side and is dragged
 * toward the end. applyAttributes places the child views by gravity and margin. Once layout has
 * placed the handle, the init block records its resting x, its farthest x and its on-screen x.
 * onMove and canDragToEnd then use the resting and farthest x to clamp the handle and to judge
 * whether a drag has finished.
 */
package com.rendatix.driver.base.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.rendatix.driver.base.R
import com.rendatix.driver.base.ui.onChildrenLayoutFinished
import com.rendatix.driver.base.util.startPropertyAnimation

/**
 * Fraction of maxDragPosition at or above which a drag counts as reaching the end.
 */
private const val DRAG_TO_END_FIX_PERCENT = 0.8

class SlideToRightHorizontalButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableHorizontalButton(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            onChildrenLayoutFinished(findViewById<FrameLayout>(R.id.buttonFrame)) {
                // Resting x of the handle at the start side; it is the lower bound in onMove.
                initialPosition = findViewById<FrameLayout>(R.id.buttonFrame).x
                // Farthest x that keeps the handle one background margin from the end: width 600,
                // handle 100 and margin 16 give 484.
                maxDragPosition = width - findViewById<FrameLayout>(R.id.buttonFrame).width -
                    resources.getDimension(R.dimen.draggable_button_margin_background)
                // getLocationOnScreen fills x and then y, so index 0 is the handle's horizontal
                // screen position.
                setFixPositionInWindow(
                    IntArray(2).also { findViewById<FrameLayout>(R.id.buttonFrame).getLocationOnScreen(it) }[0].toFloat()
                )
            }

            onChildrenLayoutFinished(findViewById<FrameLayout>(R.id.backgroundButton)) {
                // A pivot at the left edge anchors any scale or rotation of the background at the
                // start side.
                findViewById<FrameLayout>(R.id.backgroundButton).pivotX = 0f
            }
        }
    }

    override fun applyAttributes(attrs: TypedArray) {
        val arrowResource = attrs.getResourceId(R.styleable.draggableButton_arrowResource, 0)

        with(findViewById<FrameLayout>(R.id.backgroundButton)) {
            findViewById<FrameLayout>(R.id.backgroundButton).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.START
                }
            }
        }

        with(findViewById<ImageView>(R.id.arrowBackground)) {
            setImageResource(arrowResource)
            findViewById<ImageView>(R.id.arrowBackground).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            }
        }

        with(findViewById<FrameLayout>(R.id.buttonFrame)) {
            findViewById<FrameLayout>(R.id.buttonFrame).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    it.marginStart = resources.getDimension(R.dimen.draggable_button_margin_background).toInt()
                }
            }
        }

        with(findViewById<ImageView>(R.id.arrow)) {
            setImageResource(arrowResource)
            findViewById<ImageView>(R.id.arrow).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    it.marginStart = resources.getDimension(R.dimen.draggable_button_arrow_margin).toInt()
                }
            }
        }

        // Tags the progress bar with the right-sliding id; the left variant uses its own id.
        findViewById<ProgressBar>(R.id.progressButton).tag = R.id.draggable_button_progress_to_right
    }

    override fun startArrowAnimation() {
        findViewById<ImageView>(R.id.arrow).startPropertyAnimation(
            AnimationUtils.loadAnimation(context, R.anim.horizontal_left_animation)
        )
    }

    override fun canDragToEnd(translationX: Float): Boolean {
        // The threshold is measured from x 0, not from initialPosition: with maxDragPosition 484,
        // a drag passes at x 387.2 or more.
        return translationX >= (maxDragPosition * DRAG_TO_END_FIX_PERCENT)
    }

    override fun onMove(translationX: Float) {
        // Clamps the handle into [initialPosition, maxDragPosition]: with rest 16 and max 484, 600
        // becomes 484, 0 becomes 16 and 200 stays 200.
        findViewById<FrameLayout>(R.id.buttonFrame).x = when {
            translationX > maxDragPosition -> maxDragPosition
            translationX < initialPosition -> initialPosition
            else -> translationX
        }
    }
}
