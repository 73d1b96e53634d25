/*
 * Fixes a platform ProgressBar in indeterminate mode, tinted with the colour resource active in
 * every state.
 */
package com.rendatix.elke.widget.progress

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.rendatix.library.R

/**
 * An endless spinning progress in the design system's active colour.
 */
class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : android.widget.ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
        // ColorStateList.valueOf holds one colour, so pressed or disabled states look the same.
        indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.active))
    }
}
