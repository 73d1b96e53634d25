/*
 * Sets up a slide-to-right button variant whose starting state hides the arrow at zero scale and
 * shows the arrow background and the background text at full opacity. Its drag hooks only fade the
 * text. After the first layout pass, it stretches the background button to this view's full width.
 */
package com.rendatix.elke.widget.button.draggablebutton

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.rendatix.elke.widget.extension.onLayoutFinished
import com.rendatix.library.R

internal class SlideToRightHorizontalOpenButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SlideToRightHorizontalButton(context, attrs, defStyleAttr) {

    override fun animateStartDragging() {
        animateFadeText(false)
    }

    override fun animateStopDragging() {
        animateFadeText(true)
    }

    override fun applyAttributes(attrs: TypedArray) {
        super.applyAttributes(attrs)

        findViewById<ImageView>(R.id.arrow).run {
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
        }
        findViewById<ImageView>(R.id.arrowBackground).run {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
        findViewById<TextView>(R.id.backgroundButtonText).alpha = 1f

        // Width is read inside the callback because it is still zero before layout; assigning
        // layoutParams back makes the new width take effect.
        onLayoutFinished {
            val width = width

            findViewById<FrameLayout>(R.id.backgroundButton).alpha = 1f
            findViewById<FrameLayout>(R.id.backgroundButton).layoutParams.apply {
                this.width = width
                findViewById<FrameLayout>(R.id.backgroundButton).layoutParams = this
            }
        }
    }

    override fun startArrowAnimation() {}
}
