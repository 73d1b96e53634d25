/*
 * Wraps a single content view declared in XML with loading and error states, and shows only one of
 * the three at a time. The constructor inflates the loading and error layout first, so the XML
 * child is added after it. onFinishInflate then checks the child count and starts in the loading
 * state. The LayoutTransition animates each switch of visibility.
 */
package com.rendatix.driver.base.ui.customview

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.rendatix.driver.base.R
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible

class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val contentLayout by lazy { getChildAt(CONTENT_CHILD_POSITION) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading_content, this)
        layoutTransition = LayoutTransition()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val childrenSize = childCount

        // Exactly three children are expected. With two XML children the count is 4, and the
        // message reports 2.
        check(childrenSize == CHILDREN_LAYOUT_LIMIT) {
            "View should have one child, it have ${childrenSize - BASE_CHILD_COUNT} children"
        }
        showLoading()
    }

    fun showLoading() {
        findViewById<View>(R.id.errorLayout).gone()
        findViewById<View>(R.id.loadingLayout).visible()
        contentLayout.gone()
    }

    fun showError() {
        findViewById<View>(R.id.errorLayout).visible()
        findViewById<View>(R.id.loadingLayout).gone()
        contentLayout.gone()
    }

    fun showContent() {
        findViewById<View>(R.id.errorLayout).gone()
        findViewById<View>(R.id.loadingLayout).gone()
        contentLayout.visible()
    }
}
