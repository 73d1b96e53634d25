/*
 * Builds a ColorStateList through a small DSL: each toColor call inside a state or stateNot block
 * adds one state-set and color pair to two parallel lists, and colorStateList turns those lists
 * into arrays once the block returns.
 */
package com.rendatix.elke.widget.dsl

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.StateSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Nullable

internal class ColorStateListBuilder private constructor() {

    enum class State(val stateAttr: Int?) {
        DEFAULT(null),
        PRESSED(android.R.attr.state_pressed),
        ENABLED(android.R.attr.state_enabled)
    }

    private val stateList = mutableListOf<IntArray>()
    private val colorList = mutableListOf<Int>()

    inner open class StateColor {

        open infix fun State.toColor(@ColorInt color: Int): Unit =
            addColor(stateAttr, color)
    }

    inner class NegativeStateColor : StateColor() {

        /**
         * A negated attribute matches when that state is absent; DEFAULT stays null here and so
         * still becomes the wildcard.
         */
        override infix fun State.toColor(@ColorInt color: Int): Unit =
            addColor(stateAttr?.unaryMinus(), color)
    }

    infix fun state(block: StateColor.() -> Unit): Unit =
        block(StateColor())

    infix fun stateNot(block: NegativeStateColor.() -> Unit): Unit =
        block(NegativeStateColor())

    private fun addColor(@Nullable @AttrRes stateAttr: Int?, @ColorInt color: Int) {
        if (color == Color.TRANSPARENT) return

        // ColorStateList uses the first matching entry, so the wildcard default goes last and
        // every other entry goes to the front, giving later calls priority; e.g. PRESSED toColor
        // red then DEFAULT toColor gray gives [[pressed]→red, wildcard→gray].
        val index = if (stateAttr == State.DEFAULT.stateAttr) stateList.size else 0
        stateList.add(index, stateAttr?.let { intArrayOf(it) } ?: StateSet.WILD_CARD)
        colorList.add(index, color)
    }

    companion object {
        fun colorStateList(block: ColorStateListBuilder.() -> Unit): ColorStateList =
            with(ColorStateListBuilder()) {
                block()
                ColorStateList(stateList.toTypedArray(), colorList.toIntArray())
            }
    }
}
