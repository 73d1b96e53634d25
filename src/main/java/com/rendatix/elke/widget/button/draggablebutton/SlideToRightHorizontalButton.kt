/*
 * Lays out and drives a draggable button whose knob, buttonFrame, rests at the start and is
 * dragged toward the end. applyAttributes sets gravities and start margins so the content leans to
 * the start. Once buttonFrame is laid out, updatePositions records its x as initialPosition, the
 * furthest allowed x as maxDragPosition and its on-screen x as fixPositionInWindow. onMove keeps
 * each dragged x between initialPosition, the low bound, and maxDragPosition, the high bound.
 * canDragToEnd tests that x against a fraction of maxDragPosition; the class is open, but
 * updatePositions is final.
 */
package com.rendatix.elke.widget.button.draggablebutton

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams

import com.rendatix.elke.widget.extension.onChildrenLayoutFinished
import com.rendatix.elke.widget.extension.startPropertyAnimation
import com.rendatix.library.R

/**
 * Fraction of maxDragPosition a drag must reach to count as at the end: a limit of 304 needs x ≥
 * 243.2.
 */
private const val DRAG_TO_END_FIX_PERCENT = 0.8

open class SlideToRightHorizontalButton @JvmOverloads constructor(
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

    public final override fun updatePositions() {
        onChildrenLayoutFinished(buttonFrame) {
            initialPosition = buttonFrame.x
            // The rightmost knob x leaves the background margin free at the end: a width of 400, a
            // knob of 80 and a margin of 16 give 304.
            maxDragPosition = width.toFloat() - buttonFrame.width -
                    resources.getDimension(R.dimen.draggable_button_margin_background)

            // These are screen coordinates rather than the parent-relative x; index 0 of the array
            // filled by getLocationOnScreen is the horizontal one.
            fixPositionInWindow = IntArray(2).also {
                buttonFrame.getLocationOnScreen(it)
            }[0].toFloat()
        }

        // The background scales from its left edge
        onChildrenLayoutFinished(backgroundButton) {
            backgroundButton.pivotX = 0f
        }
    }

    /**
     * arrowResource is 0 when the attribute is missing; the same resource is used for both
     * arrowBackground and arrow.
     */
    override fun applyAttributes(attrs: TypedArray) {
        val arrowResource =
            attrs.getResourceId(R.styleable.draggableButton_arrowResource, 0)

        backgroundButton.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.START
        }

        arrowBackground.apply {
            setImageResource(arrowResource)
            arrowBackground.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }

        buttonFrame.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val margin = buttonFrame.resources.getDimension(R.dimen.draggable_button_margin_background).toInt()
            // marginStart exists from API 17 on; older versions take leftMargin instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                marginStart = margin
            } else {
                leftMargin = margin
            }
        }

        arrow.apply {
            setImageResource(arrowResource)
            arrow.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val margin = arrow.resources.getDimension(R.dimen.draggable_button_arrow_margin).toInt()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    marginStart = margin
                } else {
                    leftMargin = margin
                }
            }
        }

        (backgroundButtonText.layoutParams as FrameLayout.LayoutParams).gravity =
            Gravity.END or Gravity.CENTER_VERTICAL

        // Tags the progress view with the to-right id, where the left-sliding variant sets its
        // to-left id.
        progressButton.tag = R.id.draggable_button_progress_to_right
    }

    override fun startArrowAnimation() {
        arrow.startPropertyAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.horizontal_left_animation
            )
        )
    }

    /**
     * Clamps the drag: with initialPosition 16 and maxDragPosition 304, an x of 5 becomes 16, 400
     * becomes 304 and 100 is kept.
     */
    override fun onMove(translationX: Float) {
        buttonFrame.x = when {
            translationX > maxDragPosition -> maxDragPosition
            translationX < initialPosition -> initialPosition
            else -> translationX
        }
    }

    /**
     * True once the knob reaches 80% of maxDragPosition; the ratio is taken of the limit itself,
     * not of the distance from initialPosition.
     */
    override fun canDragToEnd(translationX: Float): Boolean =
        translationX >= DRAG_TO_END_FIX_PERCENT * maxDragPosition
}
