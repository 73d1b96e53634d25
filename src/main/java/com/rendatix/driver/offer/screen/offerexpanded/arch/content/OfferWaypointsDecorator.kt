package com.rendatix.driver.offer.screen.offerexpanded.arch.content

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout

class OfferWaypointsDecorator(
    private val leftEnd: Int,
    private val verticalSpaceHeight: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect?,
        view: View?,
        parent: RecyclerView?,
        state: RecyclerView.State?
    ) {

        if (parent == null) {
            throw NullPointerException()
        }
        // Only the first item gets a top gap, so the space between rows is not doubled.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect?.top = verticalSpaceHeight
        }
        outRect?.bottom = verticalSpaceHeight
        // Shift the item so the centre of its second child lines up with leftEnd
        // The item may not be laid out yet (or still hold a recycled layout), so lay it out first
        val item = view as FrameLayout
        item.measure(
            RecyclerView.LayoutManager.getChildMeasureSpec(
                parent.width, parent.paddingLeft + parent.paddingRight, item.layoutParams.width, false
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        item.layout(0, 0, item.measuredWidth, item.measuredHeight)
        outRect?.left = leftEnd - item.getChildAt(1).left - item.getChildAt(1).width / 2
    }
}
