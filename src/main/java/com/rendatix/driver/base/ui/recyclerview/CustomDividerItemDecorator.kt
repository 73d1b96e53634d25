/*
 * getItemOffsets makes room below each item but the last, and onDraw paints the divider into that
 * room, so both use the same position test.
 */
package com.rendatix.driver.base.ui.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rendatix.driver.base.R

/**
 * A thin line under each item of a vertical list, except the last one.
 */
class CustomDividerItemDecorator(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The !! throws NullPointerException at construction if the drawable cannot be loaded.
     */
    private val divider = ContextCompat.getDrawable(context, R.drawable.list_divider)!!

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items last is 4, so positions 0 to 3 get the divider's height; position 4 and
        // NO_POSITION (-1) get none, as does every view when there is no adapter.
        outRect.set(0, 0, 0, if (position in 0 until last) divider.intrinsicHeight else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
