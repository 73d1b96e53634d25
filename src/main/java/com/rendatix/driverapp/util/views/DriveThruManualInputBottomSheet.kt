/*
 * Controls a bottom sheet that already sits in the activity's layout, where the user types a value
 * and confirms it. Construction finds the sheet's views by id and casts them, wires the click and
 * keyboard listeners, and registers a state callback. Tapping the header, icon or title switches
 * the sheet between collapsed and expanded. Every settled state change is reported to the caller
 * and flips the arrow icon; expanding also opens the keyboard on the input. Confirming hands
 * non-empty text to onConfirmed and collapses the sheet, which then triggers onCollapsed through
 * the same callback.
 */
package com.rendatix.driverapp.util.views

import android.app.Activity
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendatix.driverapp.R
import com.rendatix.elke.widget.button.ElkeButton

class DriveThruManualInputBottomSheet(
    val context: Activity,
    private val onExpanded: Function0<Unit>,
    private val onCollapsed: Function0<Unit>,
    private val onConfirmed: Function1<CharSequence, Unit>
) {

    private val container = context.findViewById<View>(R.id.manual_input_bottom_sheet_container) as LinearLayout
    private val sheetBehavior = BottomSheetBehavior.from(container) ?: throw IllegalStateException("bottom_sheet_container is not a child of your activity")

    private val title = context.findViewById<View>(R.id.manual_input_sheet_title) as TextView
    private val header = context.findViewById<View>(R.id.header) as LinearLayout
    private val input = context.findViewById<View>(R.id.manual_input_sheet_input) as EditText
    private val confirmButton = context.findViewById<View>(R.id.manual_input_sheet_confirm_button) as ElkeButton
    private val icon = context.findViewById<View>(R.id.manual_input_sheet_header_icon) as ImageView

    /**
     * This is in milliseconds. toggleIcon waits this long before swapping the arrow drawable.
     */
    private val animTime = context.resources.getInteger(android.R.integer.config_shortAnimTime)

    private fun setState(newState: Int) {
        sheetBehavior.state = newState
    }

    private fun requestFocus() {
        input.requestFocus()
        // This puts the cursor after any text left from an earlier entry, so typing continues at
        // the end.
        input.setSelection(input.getText().length)
    }

    private fun setupInputListeners() {
        input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is consumed. Other actions return false and keep their
                // default handling.
                return when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        closeKeyboard(input)
                        true
                    }
                    else -> false
                }
            }
        })
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so the views above are
     * already looked up here; moving this block above them would hand the listeners uninitialized
     * fields.
     */
    init {
        setupClicks()
        setupInputListeners()
        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            // This fires repeatedly while the sheet moves, so the keyboard is closed for the whole
            // drag or settle.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                closeKeyboard(input)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the settled collapsed and expanded states react; dragging, settling and
                // hidden are ignored.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        onCollapsed()
                        toggleIcon(ArrowIcon.UP)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        onExpanded()
                        toggleIcon(ArrowIcon.DOWN)
                        // The keyboard opens only once the sheet is fully expanded, after the
                        // callbacks and the icon change.
                        showKeyboard()
                    }
                }
            }
        })
    }

    private fun showKeyboard() {
        showKeyboard(input)
        requestFocus()
    }

    private fun setupClicks() {
        val listener = View.OnClickListener {
            // A tap while the sheet is dragging or settling matches neither branch and does
            // nothing.
            when (sheetBehavior.state) {
                BottomSheetBehavior.STATE_COLLAPSED ->
                    setState(BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.STATE_EXPANDED ->
                    setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
        header.setOnClickListener(listener)
        icon.setOnClickListener(listener)
        title.setOnClickListener(listener)
        confirmButton.setOnClickListener {
            // Empty text leaves the sheet open and calls nothing. Whitespace counts as non-empty,
            // so " " is confirmed as given.
            if (input.text.toString().isNotEmpty()) {
                onConfirmed(input.text.toString())
                // Collapsing here goes through onStateChanged, which calls onCollapsed and turns
                // the arrow up.
                setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
    }

    // Plays the current arrow animation, then swaps in the drawable for the new direction
    private fun toggleIcon(icon: ArrowIcon) {
        (this.icon.drawable as AnimatedVectorDrawable).start()
        // After animTime the drawable for the new direction replaces the one that just played, so
        // the next toggle starts the matching animation.
        this.icon.postDelayed({
            this.icon.setImageDrawable(ContextCompat.getDrawable(this.icon.context, icon.icon))
        }, animTime.toLong())
    }

    /**
     * UP is set when the sheet collapses and DOWN when it expands.
     */
    enum class ArrowIcon(@DrawableRes var icon: Int) {
        UP(R.drawable.ic_arrow_up_animated),
        DOWN(R.drawable.ic_arrow_down_animated)
    }

}
