/*
 * Fills the loading layout's views from a TransferPaymentContent once the content is ready. It
 * sets the description, the date and cost texts and the subtitle, and hides the tax help when
 * there is no cost. The layout comes from a Provider and is fetched once per showData call. The
 * view model is handed to the LoadingContentView base together with that provider.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.loading

import android.widget.TextView
import com.rendatix.driver.base.ui.customview.LoadingLayout
import com.rendatix.driver.base.ui.screen.arch.loading.LoadingContentView
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driverapp.R
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.gone
import javax.inject.Provider

class TransferPaymentContentView(
    viewGroup: Provider<LoadingLayout>,
    viewModel: TransferPaymentContentViewModel
) : LoadingContentView<TransferPaymentContent>(viewGroup, viewModel) {

    override fun showData(content: TransferPaymentContent) {
        viewGroup.get().apply {
            findViewById<TextView>(R.id.transferMethodDescription)
                .text = content.description
            findViewById<TextView>(R.id.transferMethodRoutesUntilDateText)
                .text = content.routesUntilDateText
            findViewById<TextView>(R.id.transferMethodNextTransferDateText)
                .text = content.nextTransferDateText
            // The raw cost is formatted as currency, and the empty-tax-cost string is passed to
            // formatToCurrency as its alternative text.
            findViewById<TextView>(R.id.transferMethodTaxForTransferValueText)
                .text = content.taxForTransferValueTextRaw.formatToCurrency(context.getString(R.string.transfer_payment_method_empty_tax_cost))
            // The hours text of the period end fills the placeholder in the subtitle string
            // resource.
            findViewById<TextView>(R.id.transferMethodRoutesUntilDateSubtitle)
                .text = context.getString(R.string.transfer_payment_method_routes_until_date_subtitle, content.routesUntilDateSubtitle)

            // When the cost is empty or zero, the help button and the explanation are hidden. With
            // no else branch, their visibility is otherwise left as the layout has it.
            if (content.canTaxExplanation) {
                findViewById<ElkeButton>(R.id.transferMethodTaxHelpButton).gone()
                findViewById<TextView>(R.id.transferMethodTaxForTransferExplanation).gone()
            }
        }
    }
}
