/*
 * Configures a draggable horizontal button whose handle rests at the end side and is dragged
 * toward the start. applyAttributes arranges the child views by gravity and margin. Once layout
 * has placed the children, the init block records the handle's resting x and its farthest x.
 * onMove then clamps the handle between those two values, and canDragToEnd checks the resting x to
 * decide whether a drag went far enough.
 */
package com.rendatix.driver.base.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.rendatix.driver.base.R
import com.rendatix.driver.base.ui.onChildrenLayoutFinished
import com.rendatix.driver.base.ui.onLayoutFinished
import com.rendatix.driver.base.util.startPropertyAnimation

/**
 * Fraction of the resting x at or below which a drag counts as reaching the end.
 */
private const val DRAG_TO_END_FIX_PERCENT = 0.4

class SlideToLeftHorizontalButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableHorizontalButton(context, attrs, defStyleAttr) {

    init {
        // Layout callbacks are not registered in the layout editor preview, so none of the
        // position fields are set there.
        if (!isInEditMode) {
            onLayoutFinished {
                // The cast requires this view to sit in a ConstraintLayout; the fixed position is
                // this view's x plus its start margin.
                setFixPositionInWindow(x + (layoutParams as ConstraintLayout.LayoutParams).marginStart)
            }

            onChildrenLayoutFinished(findViewById<FrameLayout>(R.id.buttonFrame)) {
                // Resting x of the handle, placed at the end side by gravity; it is the upper
                // bound in onMove.
                initialPosition = findViewById<FrameLayout>(R.id.buttonFrame).x
                // Farthest x the handle may reach, one background margin in from the start; it is
                // the lower bound in onMove.
                maxDragPosition = 0f + resources.getDimension(R.dimen.draggable_button_margin_background)
            }

            onChildrenLayoutFinished(findViewById<FrameLayout>(R.id.backgroundButton)) {
                // A pivot at the right edge anchors any scale or rotation of the background at the
                // end side.
                findViewById<FrameLayout>(R.id.backgroundButton).pivotX =
                    findViewById<FrameLayout>(R.id.backgroundButton).measuredWidth.toFloat()
            }
        }
    }

    override fun applyAttributes(attrs: TypedArray) {
        // Falls back to 0 when the arrowResource attribute is absent.
        val arrowResource = attrs.getResourceId(R.styleable.draggableButton_arrowResource, 0)

        with(findViewById<FrameLayout>(R.id.backgroundButton)) {
            findViewById<FrameLayout>(R.id.backgroundButton).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.END
                }
            }
        }

        with(findViewById<ImageView>(R.id.arrowBackground)) {
            setImageResource(arrowResource)
            findViewById<ImageView>(R.id.arrowBackground).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            }
        }

        with(findViewById<FrameLayout>(R.id.buttonFrame)) {
            findViewById<FrameLayout>(R.id.buttonFrame).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    it.marginEnd = resources.getDimension(R.dimen.draggable_button_margin_background).toInt()
                }
            }
        }

        with(findViewById<ImageView>(R.id.arrow)) {
            setImageResource(arrowResource)
            findViewById<ImageView>(R.id.arrow).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    it.marginEnd = resources.getDimension(R.dimen.draggable_button_arrow_margin).toInt()
                }
            }
        }

        findViewById<ProgressBar>(R.id.progressButton).tag = R.id.draggable_button_progress_to_left
    }

    override fun startArrowAnimation() {
        findViewById<ImageView>(R.id.arrow).startPropertyAnimation(
            AnimationUtils.loadAnimation(context, R.anim.horizontal_right_animation)
        )
    }

    override fun canDragToEnd(translationX: Float): Boolean {
        // With initialPosition 500, a drag passes once the handle is at x 200 or less, which means
        // it has moved at least 60% of the way toward x 0.
        return translationX <= (initialPosition * DRAG_TO_END_FIX_PERCENT)
    }

    override fun onMove(translationX: Float) {
        // Clamps the handle into [maxDragPosition, initialPosition]: with margin 16 and rest 500,
        // 10 becomes 16, 600 becomes 500 and 300 stays 300.
        findViewById<FrameLayout>(R.id.buttonFrame).x = when {
            translationX < maxDragPosition -> maxDragPosition
            translationX > initialPosition -> initialPosition
            else -> translationX
        }
    }
}
