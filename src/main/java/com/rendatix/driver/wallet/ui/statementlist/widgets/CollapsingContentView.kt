/*
 * Fills a collapsing header with a statement total, its label, a next-transfer line and a
 * weekly-transfer switch. It has two `update` entry points. The first takes a period of the
 * statement list: the switch and method text show only when the current period equals the first of
 * the periods, and are otherwise hidden while keeping their space. The second takes a single
 * statement item and removes those views from the layout. Child views are looked up through
 * getters after `init` inflates the layout, and taps on the switch or its label pass the requested
 * method to the caller's callback.
 */
package com.rendatix.driver.wallet.ui.statementlist.widgets

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import androidx.constraintlayout.widget.ConstraintLayout

import apollo.wallet.DriverStatementItemQuery

import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driver.base.data.model.TransferMethod.DEPOSIT_MONTHLY
import com.rendatix.driver.base.data.model.TransferMethod.DEPOSIT_WEEKLY
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driver.base.util.highlightText
import com.rendatix.driver.wallet.R
import com.rendatix.driver.wallet.data.model.StatementListData
import com.rendatix.elke.widget.extension.getColorCompat

class CollapsingContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating here fills this layout with the children that the getters below find; the
        // getters call `findViewById` on every access instead of caching the views.
        inflate(context, R.layout.statement_list_collapsing_content, this)
    }

    private val labelNextTransfer get() = findViewById<TextView>(R.id.labelNextTransfer)
    private val nextTransferValueText get() = findViewById<TextView>(R.id.nextTransferValueText)
    private val nextTransferDate get() = findViewById<TextView>(R.id.nextTransferDate)
    private val currentTransferMethod get() = findViewById<TextView>(R.id.currentTransferMethod)
    private val currentTransferSwitch get() = findViewById<SwitchCompat>(R.id.currentTransferSwitch)

    /**
     * With null data, only the label and value are reset, to the "so far" text and a formatted
     * empty amount; the date, switch and method text keep whatever an earlier call set.
     */
    fun update(data: StatementListData?, changeTransferPaymentFunction: (TransferMethod) -> Unit) {
        if (data == null) {
            labelNextTransfer.text = context.getString(R.string.wallet_transfer_so_far)
            nextTransferValueText.text = "".formatToCurrency()
            return
        }

        // A missing summary shows an empty value, formatted as currency, as with no data.
        val summary = data.statements.summary()
        val transferMethod = TransferMethod.fromApi(data.statements.transferMethod())

        // The current period is matched by equality against the first entry of `periods`, so that
        // list must not be empty here, since `first()` throws on an empty list.
        when (data.currentPeriod) {
            data.periods.first() -> {
                labelNextTransfer.text = context.getString(R.string.wallet_transfer_so_far)
                setupTransferSwitch(transferMethod, changeTransferPaymentFunction)
                setCurrentTransferMethod(transferMethod)
                setTransferPaymentVisibility(VISIBLE)
            }
            else -> {
                labelNextTransfer.text = context.getString(R.string.wallet_total_transfer)
                // `INVISIBLE` hides the switch and method text but keeps their layout space,
                // unlike the `GONE` used for a single item.
                setTransferPaymentVisibility(INVISIBLE)
            }
        }

        nextTransferValueText.text = summary?.value().orEmpty().formatToCurrency()
        setNextTransferDate(data, transferMethod)
    }

    /**
     * An empty period end clears the date line; otherwise only the method's description is put
     * into the transfer string and highlighted white, and the end value itself is not shown.
     */
    private fun setNextTransferDate(data: StatementListData, transferMethod: TransferMethod) {
        if (data.currentPeriod.end().isEmpty()) {
            nextTransferDate.text = ""
            return
        }
        nextTransferDate.text = SpannableString(
            context.getString(
                R.string.wallet_transfer,
                transferMethod.description
            )
        ).highlightText(transferMethod.description, resources.getColorCompat(R.color.white))
    }

    /**
     * The item's date string is shown as given, with no formatting.
     */
    private fun setStatementDate(data: String) {
        nextTransferDate.text = data
    }

    private fun setCurrentTransferMethod(transferMethod: TransferMethod) {
        // Only `DEPOSIT_WEEKLY` reads as "on"; any other method, monthly included, shows the "off"
        // text.
        val transferMethodText = when (transferMethod) {
            DEPOSIT_WEEKLY -> context.getString(R.string.wallet_weekly_transfer_on)
            else -> context.getString(R.string.wallet_weekly_transfer_off)
        }

        currentTransferMethod.text = SpannableString(
            context.getString(
                R.string.wallet_current_transfer,
                transferMethodText
            )
        ).highlightText(transferMethodText, resources.getColorCompat(R.color.white))
    }

    private fun setupTransferSwitch(
        transferMethod: TransferMethod,
        changeTransferPaymentFunction: (TransferMethod) -> Unit
    ) {
        // For example, `DEPOSIT_MONTHLY` leaves the switch unchecked, and a tap then requests
        // `DEPOSIT_WEEKLY`.
        currentTransferSwitch.isChecked = (transferMethod == DEPOSIT_WEEKLY)
        // Tapping requests the opposite of the current method
        val internalMethod = when (transferMethod) {
            DEPOSIT_WEEKLY -> DEPOSIT_MONTHLY
            else -> DEPOSIT_WEEKLY
        }

        // A view holds one click listener, so each update replaces the previous one and only the
        // latest callback and target method fire; the switch's own toggle on tap is not undone
        // here, and the next update resets it from the data.
        currentTransferSwitch.setOnClickListener {
            changeTransferPaymentFunction(internalMethod)
        }

        currentTransferMethod.setOnClickListener {
            changeTransferPaymentFunction(internalMethod)
        }
    }

    private fun setTransferPaymentVisibility(visibility: Int) {
        currentTransferSwitch.visibility = visibility
        currentTransferMethod.visibility = visibility
    }

    /**
     * A null item leaves the view unchanged; otherwise `GONE` removes the switch and method text
     * from the layout entirely.
     */
    fun update(data: DriverStatementItemQuery.DriverStatementItem?) {
        data?.let {
            labelNextTransfer.text = context.getString(R.string.wallet_total_route)
            nextTransferValueText.text = it.totalValue().orEmpty().formatToCurrency()
            setStatementDate(it.date())
            setTransferPaymentVisibility(GONE)
        }
    }
}
