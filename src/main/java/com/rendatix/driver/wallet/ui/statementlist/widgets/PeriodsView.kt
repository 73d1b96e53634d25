/*
 * Styles a `TextView` in code as a period selector with a background, white text, a size taken
 * from a dimension, and an optional trailing arrow. One `update` shows a short "from–to" range
 * built from epoch-second strings and makes taps call the callback only when there is more than
 * one period. The other `update` shows a plain title. Both reveal the view only if it is `GONE`.
 */
package com.rendatix.driver.wallet.ui.statementlist.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import apollo.wallet.DriverFinancialStatementPeriodsQuery

import com.rendatix.driver.base.util.formatDateShort
import com.rendatix.driver.wallet.R
import com.rendatix.elke.widget.extension.visible

import java.util.Date

class PeriodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.shape_period_selector)
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.periods_drawable_padding)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setTypeface(typeface, 1)
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.textSize_textRegular).toFloat()
        )

        // `showIcon` defaults to true when the attribute is absent, and the typed array is
        // recycled once it has been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PeriodsView)
        if (typedArray.getBoolean(R.styleable.PeriodsView_showIcon, true)) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(context, R.drawable.ic_shaftless_arrow_down),
                null
            )
        }
        typedArray.recycle()
    }

    fun update(
        currentPeriod: DriverFinancialStatementPeriodsQuery.DriverFinancialStatementPeriod?,
        periods: List<DriverFinancialStatementPeriodsQuery.DriverFinancialStatementPeriod>?,
        function: () -> Unit
    ) {
        // Start and end hold epoch seconds, scaled to milliseconds; for example, "1000" becomes
        // `Date(1000000)`. A null period or an empty start changes nothing, and any earlier click
        // listener stays in place.
        if (currentPeriod != null && currentPeriod.start().isNotEmpty()) {
            text = context.getString(
                R.string.wallet_period_from_to,
                Date(currentPeriod.start().toLong() * 1000).formatDateShort(),
                Date(currentPeriod.end().toLong() * 1000).formatDateShort()
            )
            // Only a `GONE` view is changed, so an `INVISIBLE` one stays hidden.
            if (visibility == GONE) visible()
            setOnClickListener {
                // The size check runs at tap time against the list captured by this update, so
                // with a null list or a single period, taps do nothing.
                if (periods != null && periods.size > 1) {
                    function()
                }
            }
        }
    }

    /**
     * A null title leaves the text, visibility and click listener as they were.
     */
    fun update(title: String?) {
        title?.let {
            if (visibility == GONE) visible()
            text = it
        }
    }
}
