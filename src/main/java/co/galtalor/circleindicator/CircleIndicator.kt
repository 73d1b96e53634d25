/*
 * Builds one round dot per ViewPager2 page in a centred horizontal row, and recolours all dots
 * whenever the registered callback reports a newly selected page.
 */
package co.galtalor.circleindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import co.galtalor.toolkit.R

/**
 * A row of dots, one per page of a ViewPager2, the current page's dot highlighted.
 */
class CircleIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var viewPager: ViewPager2? = null

    /**
     * Kept as one instance so that this same callback can be unregistered when another pager is
     * attached.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager2) {
        // Detaches from the previous pager first; otherwise its page changes would keep
        // recolouring these dots.
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
        removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.galtalor_indicator_dot_size)
        // The dot count is read only here; with no adapter, zero dots are added. Margins of size/2
        // on each side leave one full dot size between neighbours: for example, 8px dots get 4px +
        // 4px = 8px gaps.
        repeat(viewPager.adapter?.itemCount ?: 0) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Colours the dots for the current page right away instead of waiting for a page change.
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        // Every dot gets a fresh oval drawable. Only the dot whose index equals position gets the
        // primary colour, so an out-of-range position leaves all dots neutral.
        for (index in 0 until childCount) {
            getChildAt(index).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(
                    ContextCompat.getColor(
                        context,
                        if (index == position) R.color.galtalorPrimary else R.color.color_light_neutral_05
                    )
                )
            }
        }
    }
}
