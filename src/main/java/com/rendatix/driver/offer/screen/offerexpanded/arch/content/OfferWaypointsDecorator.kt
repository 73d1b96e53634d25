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
        outRect?.left = leftEnd - (view as FrameLayout).getChildAt(1).left - view.getChildAt(1).width / 2
    }
}
