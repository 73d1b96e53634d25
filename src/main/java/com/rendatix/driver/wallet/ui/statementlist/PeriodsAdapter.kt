/*
 * Lists period strings as radio-button rows and reports a tap by row position to onItemClick. A
 * row is checked when its text equals selectedPeriod, which is fixed at construction, so the check
 * mark moves only when a new adapter is built. Taps on the row and on the radio button itself go
 * to the same callback.
 */
package com.rendatix.driver.wallet.ui.statementlist

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendatix.driver.base.ui.recyclerview.BaseRecyclerView
import com.rendatix.driver.base.ui.recyclerview.Binder
import com.rendatix.driver.wallet.R

/**
 * toMutableList copies the caller's list, so later changes to that list are not seen here.
 */
class PeriodsAdapter(
    list: ArrayList<String>,
    private val selectedPeriod: String,
    private val onItemClick: (position: Int) -> Unit
) : BaseRecyclerView<String>(list.toMutableList()) {

    override fun getViewHolder(view: View, viewType: Int): PeriodViewHolder =
        PeriodViewHolder(
            view
        )

    override fun getLayoutId(position: Int, obj: String): Int = R.layout.layout_period_item

    inner class PeriodViewHolder(view: View) : RecyclerView.ViewHolder(view), Binder<String> {

        /**
         * Set once per holder; bind adds a separate listener on the radio button, which handles
         * its own clicks.
         */
        init {
            itemView.setOnClickListener { onItemClick(adapterPosition) }
        }

        override fun bind(data: String) {
            itemView.findViewById<RadioButton>(R.id.periodRadioButton)
                .setOnClickListener { onItemClick(adapterPosition) }
            // The match is plain string equality, so every row equal to selectedPeriod is checked.
            itemView.findViewById<RadioButton>(R.id.periodRadioButton).isChecked =
                data == selectedPeriod
            itemView.findViewById<TextView>(R.id.periodDescription).text = data
        }
    }
}
