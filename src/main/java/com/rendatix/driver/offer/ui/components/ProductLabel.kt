/*
 * Binds an OfferProductWrapper to a TextView label in the same way as the offer type label, but
 * passes its type text through formatEmoji and sets no icon. A null product goes through gone()
 * and leaves the rest untouched.
 */
package com.rendatix.driver.offer.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.rendatix.driver.base.util.formatEmoji
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.model.OfferProductWrapper
import com.rendatix.elke.widget.extension.gone

class ProductLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun setProduct(product: OfferProductWrapper?) {
        if (product == null) {
            gone()
            return
        }
        text = formatEmoji(product.type)
        // The drawable is mutated before tinting so each label gets its own background colour
        // instead of sharing one state with every user of label_product.
        val corner = ContextCompat.getDrawable(context, R.drawable.label_product)!!
            .mutate() as GradientDrawable
        corner.setColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(context, product.color)
            )
        )
        setTextColor(ContextCompat.getColor(context, product.textColor))
        background = corner
        visibility = View.VISIBLE
    }
}
