/*
 * Adds showError and hideError to Material's TextInputLayout, turning the error line's space on
 * and off together with its text.
 */
package com.rendatix.elke.widget.input

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The frame around an ElkeInput: its floating label and the error line under the field.
 */
class ElkeTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    fun showError(message: String) {
        // Enabled before the text is set, the reverse of hideError's order.
        isErrorEnabled = true
        error = message
    }

    /**
     * Clears the message and takes away the room the error line held.
     */
    fun hideError() {
        // Cleared while the error line is still enabled.
        error = null
        isErrorEnabled = false
    }
}
