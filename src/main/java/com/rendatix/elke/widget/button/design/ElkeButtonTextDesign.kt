/*
 * Sets a TextView's text colour from a normal, a pressed and a disabled colour by building a
 * ColorStateList whose wildcard entry holds the normal colour.
 */
package com.rendatix.elke.widget.button.design

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.StateSet
import android.widget.TextView

class ElkeButtonTextDesign(private val textView: TextView) {

    fun setTextColors(normalTextColor: Int, pressedTextColor: Int, buttonDisabledTextColor: Int) {
        val color = generateColorStateList(normalTextColor) {
            this(intArrayOf(android.R.attr.state_pressed), pressedTextColor)
            this(intArrayOf(-android.R.attr.state_enabled), buttonDisabledTextColor)
        }
        textView.setTextColor(color)
    }

    /**
     * Each entry is inserted at index 0, so later entries come first and win the lookup. For
     * example, adding pressed then disabled gives [disabled, pressed, wildcard], so a pressed but
     * disabled view shows the disabled colour, and the default stays last.
     */
    private fun generateColorStateList(defaultColor: Int, colorList: ((IntArray, Int) -> Unit).() -> Unit): ColorStateList {
        val states = mutableListOf(StateSet.WILD_CARD)
        val colors = mutableListOf(defaultColor)

        colorList { stateSet, color ->
            // Transparent colors are skipped so the state falls back to the default color
            if (color != Color.TRANSPARENT) {
                states.add(0, stateSet)
                colors.add(0, color)
            }
        }

        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }

}
