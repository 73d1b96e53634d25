/*
 * Shows a driver's financial statements as a RecyclerView list with a summary header, then
 * charges, statements and record edges as rows, then a single footer. `update` flattens a
 * `StatementListData` into that order and passes it to `updateList`. `getLayoutId` picks a layout
 * from each item's class, and `getViewHolder` maps that layout id back to a holder. The footer's
 * button calls `onLoadMoreRecords` and swaps itself for a loading footer in place.
 * `transferMethod`, `periods` and `currentPeriod` are filled only when statements exist.
 */
package com.rendatix.driver.wallet.ui.statementlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import apollo.wallet.DriverFinancialStatementPeriodsQuery
import apollo.wallet.DriverFinancialStatementsQuery

import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driver.base.ui.recyclerview.BaseRecyclerView
import com.rendatix.driver.base.ui.recyclerview.Binder
import com.rendatix.driver.base.util.formatMetersToKm
import com.rendatix.driver.base.util.isEmptyOrZero
import com.rendatix.driver.wallet.R
import com.rendatix.driver.wallet.data.formatWalletSummaryTime
import com.rendatix.driver.wallet.data.model.StatementListData
import com.rendatix.driver.wallet.data.model.StatementListFooter
import com.rendatix.driver.wallet.data.model.StatementType
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.invisible
import com.rendatix.elke.widget.extension.visible
import com.rendatix.elke.widget.button.ElkeProgressButton

/**
 * Each getter calls findViewById on every access, so every read searches the item's view tree
 * again.
 */
private val View.hoursInRouteText get() = findViewById<TextView>(R.id.hoursInRouteText)
private val View.routesText get() = findViewById<TextView>(R.id.routesText)
private val View.labelRoutesDistance get() = findViewById<TextView>(R.id.labelRoutesDistance)
private val View.routesDistanceText get() = findViewById<TextView>(R.id.routesDistanceText)
private val View.statementOpenItemIcon get() = findViewById<ImageView>(R.id.statementOpenItemIcon)
private val View.statementIcon get() = findViewById<ImageView>(R.id.statementIcon)
private val View.statementTitle get() = findViewById<TextView>(R.id.statementTitle)
private val View.statementValue get() = findViewById<TextView>(R.id.statementValue)
private val View.statementDate get() = findViewById<TextView>(R.id.statementDate)
private val View.statementIdentifier get() = findViewById<TextView>(R.id.statementIdentifier)
private val View.loadMoreDataButton get() = findViewById<ElkeProgressButton>(R.id.loadMoreDataButton)
private val View.emptyText get() = findViewById<TextView>(R.id.emptyText)

/**
 * `onItemClick` gets the event id of a tapped row that has details. `onLoadMoreRecords` is called
 * by the footer button.
 */
internal class StatementListAdapter(
    private val onItemClick: (eventId: Int) -> Unit,
    private val onLoadMoreRecords: () -> Unit
) : BaseRecyclerView<Any>(mutableListOf()) {

    // The layout id also acts as the view type. Every item that is neither a Summary nor a footer,
    // such as charges, statements and record edges, gets the plain row layout.
    override fun getLayoutId(position: Int, obj: Any) =
        when (obj) {
            is DriverFinancialStatementsQuery.Summary -> R.layout.layout_statement_header
            is StatementListFooter -> R.layout.layout_statement_footer
            else -> R.layout.layout_statement
        }

    // Matches the layout ids from getLayoutId, and any other type falls back to the row holder.
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.layout_statement_header -> HeaderViewHolder(view)
            R.layout.layout_statement -> StatementViewHolder(view)
            R.layout.layout_statement_footer -> FooterViewHolder(view)
            else -> StatementViewHolder(view)
        }

    // This is assigned only by `update` when statements exist, so reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var transferMethod: TransferMethod
        private set

    lateinit var periods: List<DriverFinancialStatementPeriodsQuery.DriverFinancialStatementPeriod>
        private set

    lateinit var currentPeriod: DriverFinancialStatementPeriodsQuery.DriverFinancialStatementPeriod
        private set

    // Null data or zero statements leaves only an empty-text footer, and the lateinit properties
    // keep whatever they held before.
    fun update(data: StatementListData?) {
        // Load statements

        if (data == null || data.statementsSize() == 0) {
            // no statements
            val items = mutableListOf<Any>()
            items.add(StatementListFooter(showLoadMoreButton = false, showEmptyText = true))
            updateList(items)
            return
        }

        // The `!!` throws if the response has statements but no transfer method.
        transferMethod = TransferMethod.fromApi(data.statements.transferMethod()!!)
        periods = data.periods
        currentPeriod = data.currentPeriod

        // The order is header, charges, statements, records, then footer. The footer must stay
        // last because the footer's click handler removes `list.last()`.
        val items = mutableListOf<Any>()
        val header = data.statements.summary()
        if (header != null)
            items.add(header)

        val charges = data.statements.charges()
        if (charges != null)
            items.addAll(charges)

        val statements = data.statements.statements()
        if (statements != null)
            items.addAll(statements)

        val records = data.statements.records()?.edges()
        if (records != null)
            items.addAll(records)

        // The button stays while fewer record edges are loaded than the summary count, e.g. 20
        // edges against a count of 45. A missing summary or count is treated as a count of 0,
        // as the header above tolerates a missing summary.
        val shouldShowLoadMoreButton =
            (records?.size ?: 0) < (data.statements.summary()?.count()?.toInt() ?: 0)
        // The footer is always appended last, even when the load-more button is hidden.
        items.add(StatementListFooter(shouldShowLoadMoreButton))

        updateList(items)
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view),
        Binder<DriverFinancialStatementsQuery.Summary> {
        override fun bind(data: DriverFinancialStatementsQuery.Summary) {

            // `routesText` shows the summary's `count()` directly.
            itemView.hoursInRouteText.text = data.time().formatWalletSummaryTime()
            itemView.routesText.text = data.count()

            // The distance is formatted in kilometres, and a missing distance falls back to "0"
            // before the isEmptyOrZero check. When that check holds, both the label and the value
            // are hidden.
            val distanceText = data.distance()
                ?.toFloat()
                ?.let(Float::formatMetersToKm)
                ?: "0"
            if (distanceText.isEmptyOrZero()) {
                itemView.labelRoutesDistance.gone()
                itemView.routesDistanceText.gone()
            } else {
                itemView.routesDistanceText.text = distanceText
                itemView.labelRoutesDistance.visible()
                itemView.routesDistanceText.visible()
            }
        }
    }

    inner class StatementViewHolder(view: View) : RecyclerView.ViewHolder(view), Binder<Any> {
        override fun bind(data: Any) {
            // The item's `StatementType` supplies its icon, description, valueParser and whether
            // it has details.
            val statement = StatementType.getStatementForDriverFinancialStatementsQuery(data)

            // A row is clickable only when its type has details and an event id resolves; with
            // details but no id, the listener and icon are reset as for rows without details.
            if (statement.hasDetails) {
                val eventId = StatementType.getStatementEventId(data)
                if (eventId != null) {
                    itemView.setOnClickListener { onItemClick(eventId) }
                    itemView.statementOpenItemIcon.visible()
                } else {
                    // The listener is replaced rather than left in place because holders are
                    // recycled. A reused view would otherwise keep an earlier row's click action.
                    itemView.setOnClickListener {}
                    itemView.statementOpenItemIcon.invisible()
                }
            } else {
                itemView.setOnClickListener {}
                itemView.statementOpenItemIcon.invisible()
            }

            // The raw cents value is turned into display text by the type's own valueParser.
            val numberInCents = StatementType.getValueForDriverFinancialStatementsQuery(data)
            val date = StatementType.getDateForDriverFinancialStatementsQuery(data)
            val identifier = StatementType.getIdentifierForDriverFinancialStatementsQuery(data)

            itemView.statementIcon.setImageResource(statement.icon)
            itemView.statementTitle.setText(statement.description)
            itemView.statementValue.text = statement.valueParser(numberInCents)

            // `invisible` keeps the date's space in the layout, unlike `gone`.
            if (date.isNullOrEmpty()) itemView.statementDate.invisible() else {
                itemView.statementDate.visible()
                itemView.statementDate.text = date
            }

            if (identifier.isNullOrEmpty()) itemView.statementIdentifier.invisible() else {
                itemView.statementIdentifier.visible()
                itemView.statementIdentifier.text = identifier
            }
        }
    }

    inner class FooterViewHolder(view: View) :
        RecyclerView.ViewHolder(view), Binder<StatementListFooter> {
        override fun bind(data: StatementListFooter) {
            // `showLoadMoreButton` controls only visibility. The click handler below is attached
            // either way.
            val button = itemView.loadMoreDataButton
            if (data.showLoadMoreButton) {
                button.visible()
            } else {
                button.gone()
            }

            // While more records are loading, the button ignores taps and shows its progress
            // indicator.
            button.isClickable = !data.loadingMoreRecords
            button.isProgressVisible = data.loadingMoreRecords

            button.setOnClickListener {
                onLoadMoreRecords()

                // Replace the footer with one that shows the loading state
                (list as MutableList<Any>).remove(list.last())
                (list as MutableList<Any>).add(
                    StatementListFooter(
                        showLoadMoreButton = true,
                        loadingMoreRecords = true
                    )
                )
                // Rebinding this position runs `bind` with the loading footer, which disables
                // further clicks until the list is updated again.
                notifyItemChanged(adapterPosition)
            }

            // The empty text shows only for the footer built when there are no statements.
            val view = itemView.emptyText
            if (data.showEmptyText) {
                view.visible()
            } else {
                view.gone()
            }
        }
    }
}
