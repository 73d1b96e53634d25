/*
 * Shows the screen where a driver switches their payout schedule to weekly or monthly deposits,
 * chosen by the injected TransferMethod. onCreate injects dependencies, asks the view model for
 * the available transfer methods and observes two streams. The state stream redraws the loading,
 * error, content and button views on every change. The event stream carries one-off results: the
 * loaded method details, the outcome of the change request and exception errors. The continue
 * button is the only path that sends the change request, and it stays disabled until the
 * terms-of-use checkbox state reaches the view model.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import apollo.AvailableTransferMethodsQuery
import apollo.type.TermsAndConditionsContentsEnum

import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.Event
import com.rendatix.driverapp.ui.screen.base.BaseActivity
import com.rendatix.driverapp.ui.screen.showErrorDialog
import com.rendatix.driverapp.ui.screen.showFailureDialog
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.driver.base.util.formatDate
import com.rendatix.driver.base.util.formatEmoji
import com.rendatix.driver.base.util.formatHours
import com.rendatix.driver.base.util.formatHtml
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driver.base.util.highlightText
import com.rendatix.driver.base.util.clickableText
import com.rendatix.driver.base.util.isEmptyOrZero
import com.rendatix.driver.base.util.parseDateFromApi
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible
import com.rendatix.elke.widget.showElkeDialog

import dagger.android.AndroidInjection

import javax.inject.Inject

class TransferPaymentMethodActivity : BaseActivity() {
    @Inject
    lateinit var viewModel: TransferPaymentViewModel

    @Inject
    lateinit var transferMethod: TransferMethod


    /**
     * Computed on first read from the injected transferMethod, so it must not be read before
     * injection. Reading the lateinit field earlier throws UninitializedPropertyAccessException.
     */
    override val analyticsScreenName: TransferPaymentAnalyticsScreenEvents by lazy {
        when (transferMethod) {
            TransferMethod.DEPOSIT_WEEKLY -> TransferPaymentAnalyticsScreenEvents.TRANSFER_PAYMENT_WEEKLY
            TransferMethod.DEPOSIT_MONTHLY -> TransferPaymentAnalyticsScreenEvents.TRANSFER_PAYMENT_MONTHLY
        }
    }

    companion object {
        const val INTENT_EXTRA_TRANSFER_METHOD = "transfer_method"
        const val URL_HELP_TRANSFER_PAYMENT_METHOD = "https://help.example/articles/transfer-payment-method"
        const val URL_HELP_TAX_FOR_TRANSFER = "https://help.example/articles/tax-for-transfer"

        /**
         * Packs the method under INTENT_EXTRA_TRANSFER_METHOD so the screen can be opened for
         * either schedule.
         */
        fun newIntent(context: Context, transferMethod: TransferMethod) : Intent = Intent(context, TransferPaymentMethodActivity::class.java).apply {
            putExtra(INTENT_EXTRA_TRANSFER_METHOD, transferMethod)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any use of viewModel or transferMethod, because
        // both are lateinit and only set by injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transfer_method)

        with(findViewById<Toolbar>(R.id.toolbar)) {
            setSupportActionBar(this)
        }
        // The non-null assertion holds only because the toolbar was installed as the action bar
        // just above, so that order must stay.
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(when (transferMethod) {
                TransferMethod.DEPOSIT_MONTHLY -> getString(R.string.transfer_payment_method_monthly_toolbar_title)
                TransferMethod.DEPOSIT_WEEKLY -> getString(R.string.transfer_payment_method_weekly_toolbar_title)
            })
        }

        // The request is sent before the observers attach. LiveData hands the latest value to an
        // observer when it becomes active, so a state set in between is still drawn.
        viewModel.requestAvailableTransferMethods()

        viewModel.stateData.observe(this, Observer<TransferPaymentState> { state ->
            handleNewState(state!!)
        })

        viewModel.eventData.observe(this, Observer<Event<TransferPaymentEvents>> { event ->
            handleEvent(event!!)
        })

        findViewById<TextView>(R.id.transferMethodTitle).text = when (transferMethod) {
            TransferMethod.DEPOSIT_WEEKLY -> getString(R.string.transfer_payment_method_weekly_title).formatEmoji()
            TransferMethod.DEPOSIT_MONTHLY -> getString(R.string.transfer_payment_method_monthly_title).formatEmoji()
        }

        findViewById<ElkeButton>(R.id.transferMethodTaxHelpButton).text = getString(R.string.transfer_payment_method_tax_help_button).formatEmoji()

        addActionsListeners()
    }

    /**
     * Every state re-applies all five updates, so the views always match the latest state. With
     * isLoading true and hasError false, loading shows and error and content are hidden. With both
     * flags false, only content shows. With both true, loading and error show together and content
     * stays hidden.
     */
    private fun handleNewState(state: TransferPaymentState) {
        updateLoading(state)
        updateError(state)
        updateSuccess(state)
        updateContinueButton(state)
        updateLoadingChangeTransferMethod(state)
    }

    private fun handleEvent(event: Event<TransferPaymentEvents>) {
        event.contentIfNotHandled?.let {
            when (it) {
                is LoadDataSuccess -> loadData(it.transferMethod)
                is ChangeTransferMethodSuccess -> showSuccessChangeTransferDialog()
                is ChangeTransferMethodError -> showFailureDialog(this, it.error)
                is ShowExceptionError -> showErrorDialog(this, it.errorAsset)
                else -> Error("Unknown event $event")
            }
        }
    }

    private fun updateLoading(state: TransferPaymentState) {
        if (state.isLoading) {
            findViewById<View>(R.id.loadingLayout).visible()
        } else {
            findViewById<View>(R.id.loadingLayout).gone()
        }
    }

    /**
     * Precondition: hasError true implies errorAssets is non-null, or the assertion below throws.
     * The retry listener is set again on each error state and repeats the initial request.
     */
    private fun updateError(state: TransferPaymentState) {
        if (!state.hasError) {
            findViewById<View>(R.id.errorLayout).gone()
        } else {
            findViewById<View>(R.id.errorLayout).visible()

            val data = state.errorAssets!!
            findViewById<TextView>(R.id.errorTitleText).setText(data.title)
            findViewById<TextView>(R.id.errorDescriptionText).setText(data.description)
            findViewById<ImageView>(R.id.errorImage).setImageResource(data.bigImage)

            findViewById<ElkeButton>(R.id.retryButton).setOnClickListener {
                viewModel.requestAvailableTransferMethods()
            }
        }
    }

    /**
     * Content shows only when neither loading nor error applies, mirroring the two methods above.
     */
    private fun updateSuccess(state: TransferPaymentState) {
        if (!state.hasError && !state.isLoading) {
            findViewById<View>(R.id.content).visible()
        } else {
            findViewById<View>(R.id.content).gone()
        }
    }

    /**
     * Continue is enabled only after the user accepts the terms. Unticking the box disables it
     * again.
     */
    private fun updateContinueButton(state: TransferPaymentState) {
        findViewById<ElkeProgressButton>(R.id.transferMethodContinueButton).apply {
            isEnabled = state.hasAcceptedUserTerms
        }
    }

    /**
     * During a change request, continue stays enabled but stops taking clicks and shows its
     * progress spinner, so a second request cannot be sent. The tax help button, cancel button and
     * checkbox are disabled for the same span, which keeps the accepted-terms state fixed while
     * the request runs.
     */
    private fun updateLoadingChangeTransferMethod(state: TransferPaymentState) {
        findViewById<ElkeProgressButton>(R.id.transferMethodContinueButton).apply {
            isClickable = !state.isRequestingChangeTransferMethod
            setProgressVisible(state.isRequestingChangeTransferMethod)
        }
        findViewById<ElkeButton>(R.id.transferMethodTaxHelpButton).apply {
            isEnabled = !state.isRequestingChangeTransferMethod
        }
        findViewById<ElkeButton>(R.id.transferMethodCancelButton).apply {
            isEnabled = !state.isRequestingChangeTransferMethod
        }
        findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).apply {
            isEnabled = !state.isRequestingChangeTransferMethod
        }
    }

    /**
     * Runs once per LoadDataSuccess event. periodEnd is parsed twice: once for the date line and
     * once for the hour shown in the subtitle.
     */
    private fun loadData(transferMethod: AvailableTransferMethodsQuery.AvailableTransferMethod) {
        findViewById<TextView>(R.id.transferMethodDescription).text = transferMethod.description().formatHtml()

        findViewById<TextView>(R.id.transferMethodRoutesUntilDateText).text = transferMethod.periodEnd().parseDateFromApi().formatDate()
        findViewById<TextView>(R.id.transferMethodNextTransferDateText).text = transferMethod.nextTransfer().parseDateFromApi().formatDate()

        findViewById<TextView>(R.id.transferMethodTaxForTransferValueText).text = transferMethod.costPerTransfer().formatToCurrency(getString(R.string.transfer_payment_method_empty_tax_cost))

        findViewById<TextView>(R.id.transferMethodRoutesUntilDateSubtitle).text = getString(R.string.transfer_payment_method_routes_until_date_subtitle, transferMethod.periodEnd().parseDateFromApi().formatHours())

        // These views are only ever hidden here, never shown again, so they stay gone for the rest
        // of the screen's life once an empty or zero cost loads.
        if (transferMethod.costPerTransfer().isEmptyOrZero()) {
            findViewById<ElkeButton>(R.id.transferMethodTaxHelpButton).gone()
            findViewById<TextView>(R.id.transferMethodTaxForTransferExplanation).gone()
        }
    }

    private fun openTermsOfUse() {
        startActivity(TermsAndConditionsActivity.newIntent(this, TermsAndConditionsContentsEnum.FULL))
    }

    private fun openTaxHelpUrl() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URL_HELP_TAX_FOR_TRANSFER)))
    }

    internal fun openHelpUrl() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URL_HELP_TRANSFER_PAYMENT_METHOD)))
    }

    /**
     * Built from the injected transferMethod, not the loaded data, so the dialog names the
     * schedule the screen was opened for. The schedule name is inserted into the description and
     * also highlighted there.
     */
    private fun showSuccessChangeTransferDialog() {
        val method = when (transferMethod) {
            TransferMethod.DEPOSIT_WEEKLY -> getString(R.string.transfer_payment_method_weekly)
            TransferMethod.DEPOSIT_MONTHLY -> getString(R.string.transfer_payment_method_monthly)
        }
        showElkeDialog {
            beforeShow {
                // Not cancelable, so the user must leave through a button. Positive closes this
                // screen. Neutral opens the help page and keeps the dialog open.
                it.setCancelable(false)
            }
            setHeaderImage(R.drawable.icon_calendar)
            setTitle(R.string.transfer_payment_method_success_title)
            setDescription(SpannableString(getString(R.string.transfer_payment_method_success_description, method)).highlightText(method, resources.getColorCompat(R.color.darkest)))
            setPositiveButton(R.string.transfer_payment_method_success_positive_button) {
                finish()
                it.dismiss()
            }
            setNeutralButton(R.string.transfer_payment_method_success_negative_button) {
                openHelpUrl()
            }
        }
    }

    private fun addActionsListeners() {
        // This listener is the one place the terms state is sent to the view model. The layout and
        // text clicks below only flip the checkbox and reach the view model through it.
        findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).setOnCheckedChangeListener { _, isChecked ->
            viewModel.changeTermsOfUseState(isChecked)
        }

        findViewById<LinearLayout>(R.id.transferMethodTermsOfUseLinearLayout).setOnClickListener {
            findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).apply {
                isChecked = !findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).isChecked
            }
        }

        findViewById<TextView>(R.id.transferMethodTermsOfUseText).setOnClickListener {
            findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).apply {
                isChecked = !findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).isChecked
            }
        }

        findViewById<ElkeButton>(R.id.transferMethodTaxHelpButton).setOnClickListener {
            openTaxHelpUrl()
        }

        findViewById<ElkeProgressButton>(R.id.transferMethodContinueButton).setOnClickListener {
            // Its result arrives as a ChangeTransferMethodSuccess or ChangeTransferMethodError
            // event, handled in handleEvent.
            viewModel.requestChangeTransferMethod()
        }
        findViewById<ElkeButton>(R.id.transferMethodCancelButton).setOnClickListener {
            finish()
        }

        // Needed so taps on the clickable span set below are delivered. Without it, the
        // terms-of-use link would not react.
        findViewById<TextView>(R.id.transferMethodTermsOfUseText).movementMethod = LinkMovementMethod()
        // Only the terms-of-use phrase inside the sentence becomes a link, styled with the active
        // colour and semibold font. Tapping it opens the full terms screen. The font lookup is
        // asserted non-null and throws if the resource cannot load.
        findViewById<TextView>(R.id.transferMethodTermsOfUseText).text = SpannableString(getString(R.string.transfer_payment_method_terms_of_use)).clickableText(getString(R.string.terms_of_use), resources.getColorCompat(R.color.active), ResourcesCompat.getFont(this, R.font.opensans_semibold)!!) {
            openTermsOfUse()
        }
    }
}
