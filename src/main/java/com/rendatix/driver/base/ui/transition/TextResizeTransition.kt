/*
 * Captures each TextView's pixel text size at start and end and builds a ValueAnimator between the
 * two. With setupSharedElements, the start size is the calling screen's, because that callback
 * sets it before the start values are captured.
 */
package com.rendatix.driver.base.ui.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import java.io.Serializable

/**
 * Prefixed so it does not clash with keys other transitions store for the same view.
 */
private const val PROPERTY_TEXT_SIZE = "TextResize:textSize"

/**
 * Grows or shrinks the text of a shared TextView from its size on the calling screen to its size
 * on the new one, while ChangeBounds moves the view.
 */
class TextResizeTransition : Transition() {

    /**
     * The text size a shared TextView had on the calling screen; sent in the intent under the
     * view's transition name, key "TextResize:data".
     */
    data class TextResizeData(val textSize: Float) : Serializable {
        /**
         * textSize is in pixels, matching the COMPLEX_UNIT_PX the receiving screen applies.
         */
        constructor(textView: TextView) : this(textView.textSize)
    }

    override fun getTransitionProperties(): Array<String> = arrayOf(PROPERTY_TEXT_SIZE)

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        (transitionValues.view as? TextView)?.let {
            transitionValues.values[PROPERTY_TEXT_SIZE] = it.textSize
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Each missing piece returns null, meaning no animation: a view that is not a TextView, a
        // view absent at start, or a value that is not a Float.
        val view = endValues?.view as? TextView ?: return null
        val start = startValues?.values?.get(PROPERTY_TEXT_SIZE) as? Float ?: return null
        val end = endValues.values[PROPERTY_TEXT_SIZE] as? Float ?: return null
        if (start == end) return null
        // From 24f to 16f the view jumps to 24 at once, so it does not show 16 before the first
        // frame.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, start)
        return ValueAnimator.ofFloat(start, end).apply {
            addUpdateListener { view.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float) }
        }
    }
}
