/*
 * Decorates the waypoint list. Each row gets a vertical gap below it, and the first row also gets
 * one above. Each row also gets a left inset computed from a trial layout of that row, so every
 * row's pointer ends up at the same x.
 */
package com.rendatix.driver.offer.ui.components

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the waypoint rows and shifts each one so that the centre of its pointer (the row's
 * second child) lines up with leftEnd, the guideline of the expanded offer screen.
 */
class OfferWaypointsDecorator(
    private val leftEnd: Int,
    private val verticalSpaceHeight: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first item gets a top gap, so the space between rows is not doubled.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verticalSpaceHeight
        }
        outRect.bottom = verticalSpaceHeight
        // The row may not be laid out yet (or still hold a recycled layout), so lay it out first
        val item = view as FrameLayout
        // Width comes from the row's layout params within the parent width less its horizontal
        // padding. Height is left unspecified so the row takes its natural height.
        item.measure(
            RecyclerView.LayoutManager.getChildMeasureSpec(
                parent.width, parent.paddingLeft + parent.paddingRight, item.layoutParams.width, false
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        item.layout(0, 0, item.measuredWidth, item.measuredHeight)
        // Rows must be FrameLayouts with at least two children. With leftEnd 120 and a pointer at
        // left 16 that is 24 wide, the inset is 120 - 16 - 12 = 92, so the pointer's centre lands
        // at 92 + 16 + 12 = 120.
        outRect.left = leftEnd - item.getChildAt(1).left - item.getChildAt(1).width / 2
    }
}
