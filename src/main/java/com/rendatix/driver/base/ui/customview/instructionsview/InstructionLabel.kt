/*
 * A TextView that displays an InstructionsProperties: the label string resource becomes its text
 * and the drawable is shown on the start side.
 */
package com.rendatix.driver.base.ui.customview.instructionsview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class InstructionLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun setProperties(instructionsProperties: InstructionsProperties) {
        text = context.getString(instructionsProperties.label)
        // Passing 0 for the top, end and bottom positions leaves those sides without a drawable.
        setCompoundDrawablesRelativeWithIntrinsicBounds(instructionsProperties.iconDrawable, 0, 0, 0)
        visibility = View.VISIBLE
    }
}
