/*
 * Sliding button: the user drags a knob (buttonFrame) along a track, and on release it either
 * snaps to an end position and reports completion or slides back and reports a return. The base
 * class inflates a shared layout, applies the common styled attributes, and owns the touch
 * handling and the widen, shrink and fade animations. Subclasses supply the geometry through
 * canDragToEnd, onMove, the three position fields and the arrow animation. A touch runs DOWN, then
 * MOVEs, then UP or CANCEL, each calling the listener, which must be set before the first touch.
 */
package com.rendatix.elke.widget.button.draggablebutton

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.rendatix.library.R
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.isVisible
import com.rendatix.elke.widget.extension.visible

@SuppressLint("ClickableViewAccessibility")
abstract class DraggableHorizontalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Subtracted from the raw screen X of each touch to get translationX, e.g. rawX 300 with this
     * at 40 gives 260.
     */
    protected var fixPositionInWindow: Float = 0.toFloat()
    /**
     * X that the knob animates to when a release counts as a completed drag; initialPosition is
     * where it returns otherwise.
     */
    protected var maxDragPosition: Float = 0.toFloat()
    protected var initialPosition: Float = 0.toFloat()
    /**
     * Set when a text fade starts and cleared by its end action, so ACTION_MOVE does not restart a
     * fade already running.
     */
    private var isAnimatingFadeText: Boolean = false
    private var shortDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    private var mediumDuration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    /**
     * Called on every touch phase, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: DraggableButtonListener
    /**
     * Each read calls findViewById again; nothing is cached.
     */
    protected val buttonFrame: FrameLayout get() = findViewById(R.id.buttonFrame)
    protected val backgroundButton: FrameLayout get() = findViewById(R.id.backgroundButton)
    protected val backgroundButtonText: TextView get() = findViewById(R.id.backgroundButtonText)
    protected val arrow: ImageView get() = findViewById(R.id.arrow)
    protected val arrowBackground: ImageView get() = findViewById(R.id.arrowBackground)
    protected val progressButton: ProgressBar get() = findViewById(R.id.progressButton)
    /**
     * The container never consumes touches itself; dragging is handled by the listener on
     * buttonFrame.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = false

    init {
        inflate(context, R.layout.draggable_horizontal_button, this)
        // In a layout preview, attributes, arrow animation and touch handling are skipped and only
        // the inflated layout shows.
        if (!isInEditMode) {
            applyCustomAttributes(attrs)
            startArrowAnimation()
            setDragOnTouchListener()
        }
    }

    private fun applyCustomAttributes(attrs: AttributeSet?) {
        // Resource ids default to 0 and the text colour to 0 (fully transparent) when an attribute
        // is absent.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.draggableButton, 0, 0)
        try {
            findViewById<FrameLayout>(R.id.backgroundButton).setBackgroundResource(
                attributes.getResourceId(R.styleable.draggableButton_slideBackground, 0)
            )
            findViewById<TextView>(R.id.backgroundButtonText).apply {
                setTextColor(attributes.getColor(R.styleable.draggableButton_slideTextColor, 0))
                setText(attributes.getResourceId(R.styleable.draggableButton_slideText, 0))
            }
            findViewById<View>(R.id.button).apply {
                setBackgroundResource(
                    attributes.getResourceId(R.styleable.draggableButton_buttonBackgroundResource, 0))
            }
            findViewById<ImageView>(R.id.buttonImage).apply {
                setImageResource(attributes.getResourceId(R.styleable.draggableButton_buttonImageResource, 0))
            }

            // Subclasses read their own attributes here and must not keep the TypedArray, since it
            // is recycled right after.
            applyAttributes(attributes)
        } finally {
            // Runs even if a subclass throws in applyAttributes.
            attributes.recycle()
        }
    }

    protected abstract fun applyAttributes(attrs: TypedArray)

    abstract fun updatePositions()

    @SuppressLint("ClickableViewAccessibility")
    private fun setDragOnTouchListener() {
        findViewById<FrameLayout>(R.id.buttonFrame).setOnTouchListener(View.OnTouchListener { _, motionEvent ->
            val translationX = motionEvent.rawX - fixPositionInWindow
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    animateStartDragging()
                    listener.onDragStart()
                }
                // On success the knob stays at the end and the background stays widened, because
                // animateStopDragging is not called.
                MotionEvent.ACTION_UP -> if (canDragToEnd(translationX)) {
                    findViewById<FrameLayout>(R.id.buttonFrame).animate().x(maxDragPosition)
                    listener.onDragEnd()
                } else {
                    findViewById<FrameLayout>(R.id.buttonFrame).animate().x(initialPosition)
                    animateStopDragging()
                    listener.onDragReturn()
                }
                // A cancelled gesture is treated like a failed release: knob goes back and the
                // listener hears a return.
                MotionEvent.ACTION_CANCEL -> {
                    stop()
                    listener.onDragReturn()
                }
                MotionEvent.ACTION_MOVE -> {
                    onMove(translationX)
                    // The alpha check makes this fire once per drag, when the text is fully shown
                    // after the DOWN fade-in.
                    if (!isAnimatingFadeText && findViewById<TextView>(R.id.backgroundButtonText).alpha == 1f) {
                        animateFadeText(false)
                    }
                }
            }
            // Consuming every event, including DOWN, is what keeps MOVE and UP arriving at this
            // listener.
            true
        })
    }

    protected abstract fun canDragToEnd(translationX: Float): Boolean

    protected abstract fun onMove(translationX: Float)

    fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible) {
            findViewById<ProgressBar>(R.id.progressButton).visible()
            // While progress shows, this listener swallows all touches so the knob cannot be
            // dragged; hiding progress reinstalls the drag listener.
            findViewById<FrameLayout>(R.id.buttonFrame).setOnTouchListener(View.OnTouchListener { _, _ ->
                true
            })
        } else {
            findViewById<ProgressBar>(R.id.progressButton).gone()
            setDragOnTouchListener()
        }
    }

    fun isProgressVisible(): Boolean {
        return findViewById<ProgressBar>(R.id.progressButton).isVisible()
    }

    fun hide() {
        findViewById<ImageView>(R.id.arrow).clearAnimation()
        findViewById<ImageView>(R.id.arrow).animate().scaleX(0f).scaleY(0f).alpha(0f)
            .setDuration(shortDuration)
        // Disabling the frame after it shrinks stops its touch listener from being called until
        // show re-enables it.
        findViewById<FrameLayout>(R.id.buttonFrame).animate().scaleX(0f).scaleY(0f).alpha(0f).withEndAction {
            findViewById<FrameLayout>(R.id.buttonFrame).isEnabled = false }.setDuration(shortDuration)
    }

    fun show() {
        findViewById<ImageView>(R.id.arrow).animate().scaleX(1f).scaleY(1f).alpha(1f)
            .setDuration(shortDuration)
        startArrowAnimation()
        findViewById<FrameLayout>(R.id.buttonFrame).animate().scaleX(1f).scaleY(1f).alpha(1f).withEndAction {
            findViewById<FrameLayout>(R.id.buttonFrame).isEnabled = true }.setDuration(shortDuration)
    }

    protected abstract fun startArrowAnimation()
    /**
     * Same return path as a failed release, but without notifying the listener.
     */
    fun stop() {
        findViewById<FrameLayout>(R.id.buttonFrame).animate().x(initialPosition)
        animateStopDragging()
    }

    protected open fun animateStartDragging() {
        // Knob width plus its start margin on both sides, e.g. 56 + 4 * 2 = 64.
        val buttonWidth = findViewById<FrameLayout>(R.id.buttonFrame).width +
                (findViewById<FrameLayout>(R.id.buttonFrame).layoutParams as LayoutParams).marginStart * 2
        val backgroundWidth = width
        // Widens the background from the larger of its current width and the knob width to this
        // view's full width, e.g. 64 to 320; the max avoids shrinking first if it is already
        // wider.
        val animator = ValueAnimator.ofInt(if (findViewById<FrameLayout>(R.id.backgroundButton).width > buttonWidth)
            findViewById<FrameLayout>(R.id.backgroundButton).width
        else
            buttonWidth, backgroundWidth).apply {
            addUpdateListener {
                val layoutParams = findViewById<FrameLayout>(R.id.backgroundButton).layoutParams
                layoutParams.width = this.animatedValue as Int
                // Reassigning layoutParams each frame is what triggers the relayout at the new
                // width.
                findViewById<FrameLayout>(R.id.backgroundButton).layoutParams = layoutParams
            }
        }
        // Undoes the alpha 0 that animateStopDragging leaves on the background.
        findViewById<FrameLayout>(R.id.backgroundButton).alpha = 1f
        animator.start()
        animateFadeText(true)
        findViewById<ImageView>(R.id.arrow).clearAnimation()
        findViewById<ImageView>(R.id.arrow).animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(shortDuration)
    }

    protected open fun animateStopDragging() {
        val buttonWidth = findViewById<FrameLayout>(R.id.backgroundButton).width
        val finalWidth = findViewById<FrameLayout>(R.id.buttonFrame).width +
                (findViewById<FrameLayout>(R.id.buttonFrame).layoutParams as LayoutParams).marginStart * 2
        // Shrinks the background from its current width back to the knob width plus margins, e.g.
        // 320 to 64.
        val animator = ValueAnimator.ofInt(buttonWidth, finalWidth).apply {
            addUpdateListener {
                val layoutParams = findViewById<FrameLayout>(R.id.backgroundButton).layoutParams
                layoutParams.width = this.animatedValue as Int
                findViewById<FrameLayout>(R.id.backgroundButton).layoutParams = layoutParams
                // Once fully shrunk, the background is hidden so only the knob remains visible.
                if (this.animatedValue as Int == finalWidth) {
                    findViewById<FrameLayout>(R.id.backgroundButton).alpha = 0f
                }
            }
        }
        animateFadeText(false)
        animator.start()
        findViewById<ImageView>(R.id.arrow).animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(mediumDuration)
        startArrowAnimation()
    }

    protected fun animateFadeText(fadeIn: Boolean) {
        // The arrow background fades together with the text; fading in uses the medium duration,
        // fading out the short one.
        isAnimatingFadeText = true
        if (fadeIn) {
            findViewById<TextView>(R.id.backgroundButtonText).animate().alpha(1f)
                .withEndAction { isAnimatingFadeText = false }.setDuration(mediumDuration)
            findViewById<ImageView>(R.id.arrowBackground).animate().alpha(1f).setDuration(mediumDuration)
        } else {
            findViewById<TextView>(R.id.backgroundButtonText).animate().alpha(0f)
                .withEndAction { isAnimatingFadeText = false }.setDuration(shortDuration)
            findViewById<ImageView>(R.id.arrowBackground).animate().alpha(0f).setDuration(shortDuration)
        }
    }
}
