/*
 * A TextView that renders an OfferProductWrapper as a colored pill, taking text, fill color and
 * text color from the wrapper and then making itself visible.
 */
package com.rendatix.driver.offer.screen.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.enum_.OfferProductWrapper

class ProductLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun setProduct(product: OfferProductWrapper) {

        text = product.type

        // mutate() keeps the color change on this view alone rather than on the label_product
        // state shared with other views loading it.
        val drawable: GradientDrawable =
            ContextCompat.getDrawable(context, R.drawable.label_product)!!.mutate() as GradientDrawable
        drawable.color = ColorStateList.valueOf(ContextCompat.getColor(context, product.color))

        setTextColor(ContextCompat.getColor(context, product.textColor))
        background = drawable
        visibility = View.VISIBLE
    }
}
