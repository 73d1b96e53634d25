/*
 * Lays out and drives a draggable button whose knob, buttonFrame, rests at the end and is dragged
 * toward the start. applyAttributes sets gravities and end margins so the content leans to the
 * end. updatePositions fills initialPosition, maxDragPosition and fixPositionInWindow from
 * measured layout values. onMove keeps each dragged x between maxDragPosition, the low bound, and
 * initialPosition, the high bound. canDragToEnd compares that x against a fraction of
 * initialPosition.
 */
package com.rendatix.elke.widget.button.draggablebutton

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.rendatix.elke.widget.extension.onChildrenLayoutFinished
import com.rendatix.elke.widget.extension.onLayoutFinished
import com.rendatix.elke.widget.extension.startPropertyAnimation
import com.rendatix.library.R

/**
 * Fraction of the knob's resting x that a drag must get down to before it counts as reaching the
 * end: with initialPosition 500 the limit is x ≤ 200.
 */
private const val DRAG_TO_END_FIX_PERCENT = 0.4

class SlideToLeftHorizontalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableHorizontalButton(context, attrs, defStyleAttr) {

    /**
     * Skipped in the layout editor preview, so positions are recorded only at run time.
     */
    init {
        if (!isInEditMode) {
            updatePositions()
        }
    }

    override fun updatePositions() {
        onLayoutFinished {
            // The view's parent must supply ConstraintLayout.LayoutParams, or this cast throws;
            // the start margin is added to x, with leftMargin used below API 17, where marginStart
            // does not exist.
            fixPositionInWindow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                x + (layoutParams as ConstraintLayout.LayoutParams).marginStart
            } else {
                x + (layoutParams as ConstraintLayout.LayoutParams).leftMargin
            }
        }

        onChildrenLayoutFinished(buttonFrame) {
            // The knob's laid-out x is its resting, rightmost position, and the left drag limit is
            // the background margin measured from the parent's start.
            initialPosition = buttonFrame.x
            maxDragPosition =
                resources.getDimension(R.dimen.draggable_button_margin_background)
        }

        // The background scales from its right edge
        onChildrenLayoutFinished(backgroundButton) {
            backgroundButton.pivotX = backgroundButton.measuredWidth.toFloat()
        }
    }

    /**
     * arrowResource is 0 when the attribute is absent; the same resource is used for both
     * arrowBackground and arrow.
     */
    override fun applyAttributes(attrs: TypedArray) {
        val arrowResource =
            attrs.getResourceId(R.styleable.draggableButton_arrowResource, 0)

        backgroundButton.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.END
        }

        arrowBackground.apply {
            setImageResource(arrowResource)
            arrowBackground.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }

        buttonFrame.apply {
            buttonFrame.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                // The knob is inset from the end by the same margin that updatePositions uses as
                // the left drag limit, so travel stops the same distance from either side.
                val margin = buttonFrame.resources.getDimension(R.dimen.draggable_button_margin_background).toInt()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    marginEnd = margin
                } else {
                    rightMargin = margin
                }
            }
        }

        arrow.apply {
            setImageResource(arrowResource)
            arrow.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                val margin = arrow.resources.getDimension(R.dimen.draggable_button_arrow_margin).toInt()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    marginEnd = margin
                } else {
                    rightMargin = margin
                }
            }
        }

        (backgroundButtonText.layoutParams as FrameLayout.LayoutParams).gravity =
            Gravity.START or Gravity.CENTER_VERTICAL

        // Tags the progress view with the to-left id; the right-sliding variant sets its own
        // to-right id here.
        progressButton.tag = R.id.draggable_button_progress_to_left
    }

    override fun startArrowAnimation() {
        arrow.startPropertyAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.horizontal_right_animation
            )
        )
    }

    /**
     * Clamps the drag: with maxDragPosition 24 and initialPosition 500, an x of 10 becomes 24, 600
     * becomes 500 and 300 is kept.
     */
    override fun onMove(translationX: Float) {
        buttonFrame.x = when {
            translationX < maxDragPosition -> maxDragPosition
            translationX > initialPosition -> initialPosition
            else -> translationX
        }
    }

    /**
     * True once the knob has moved left to 40% of its resting x or less: a resting x of 500 gives
     * true at 200 and false at 201.
     */
    override fun canDragToEnd(translationX: Float) =
        translationX <= (DRAG_TO_END_FIX_PERCENT * initialPosition)
}
