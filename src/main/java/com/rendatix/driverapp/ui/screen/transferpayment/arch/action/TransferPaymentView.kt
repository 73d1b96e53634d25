/*
 * Binds the transfer method screen's widgets to TransferPaymentViewModel. On ON_CREATE it starts
 * two coroutines that read the view model's state and event subscriptions, and it wires click
 * listeners that call back into the view model. Each state sets the enabled, clickable and
 * progress flags of the continue, tax help, cancel and terms controls. Each event opens a success,
 * failure or error dialog. The checkbox, its row and the terms text all reach the view model
 * through the checkbox's checked-change listener, and ON_DESTROY clears the view model, which
 * closes its channels and ends both reading loops.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import apollo.type.TermsAndConditionsContentsEnum
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.ui.screen.showFailureDialog
import com.rendatix.driver.base.util.clickableText
import com.rendatix.driver.base.util.highlightText
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.transferpayment.TransferPaymentAnalyticsEvents
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.elke.widget.showElkeDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

const val URL_HELP_TRANSFER_PAYMENT_METHOD =
    "https://help.example/hc/pt-br/articles/360017477032?flash_digest=0f020da024b05c55c16cb5c1941404aed7945e39"
const val URL_HELP_TAX_FOR_TRANSFER =
    "https://help.example/hc/pt-br/articles/360018368872?flash_digest=f9872304c8e984da6bf5512ea8fa6adc068be0b6"

/**
 * transferMethod picks the method name shown in the success dialog; walletUpdateHandler is told of
 * the change when that dialog is dismissed.
 */
class TransferPaymentView(
    private val activity: AppCompatActivity,
    private val viewModel: TransferPaymentViewModel,
    private val transferMethod: TransferMethod,
    internal val walletUpdateHandler: WalletUpdateHandler
) : LifecycleObserver, CoroutineScope {

    /**
     * A SupervisorJob keeps the two reading coroutines independent, so a failure in one does not
     * cancel the other.
     */
    private val job = SupervisorJob()
    /**
     * Read on each launch: the provider's main context combined with the shared job, so state and
     * event handling run in that context.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    /**
     * The subscriptions are conflated, so the first state read is the latest one held, for example
     * the initial terms state sent by the view model's init, and the buttons get their flags
     * without waiting for user input.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        launch { viewModel.stateSubscription.consumeEach { handleNewState(it) } }
        launch { viewModel.eventSubscription.consumeEach { handleEvent(it) } }
        addActionsListeners()
    }

    /**
     * onCleared closes both channels, which completes the consumeEach loops started in onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() = viewModel.onCleared()

    /**
     * Both updates read the same state. The continue button's enabled flag comes from the terms
     * flag, while its clickability and spinner come from the request flag.
     */
    private fun handleNewState(state: TransferPaymentState) {
        updateContinueButton(state)
        updateLoadingChangeTransferMethod(state)
    }

    /**
     * Each branch opens one dialog for the unwrapped event; when contentIfNotHandled yields null,
     * the no-op branch runs and nothing is shown.
     */
    private fun handleEvent(event: Event<TransferPaymentEvents>) {
        when (val update = event.contentIfNotHandled) {
            is ChangeTransferMethodSuccess -> showSuccessChangeTransferDialog()
            is ChangeTransferMethodError -> showFailureDialog(activity, update.error)
            is ShowExceptionError -> showErrorDialog(activity, update.errorAsset)
            null -> Unit
        }
    }

    /**
     * Example: ChangeTransferMethodLoadingState leaves hasAcceptedUserTerms at its false default,
     * so the button stays disabled for the whole request.
     */
    private fun updateContinueButton(state: TransferPaymentState) {
        activity.findViewById<ElkeProgressButton>(R.id.transferMethodContinueButton).let { button ->
            button.isEnabled = state.hasAcceptedUserTerms
        }
    }

    /**
     * Example: with isRequestingChangeTransferMethod true, the continue button turns unclickable
     * and shows progress, and the tax help, cancel and terms controls are disabled, so the terms
     * answer cannot change mid-request. A later state with false re-enables them.
     */
    private fun updateLoadingChangeTransferMethod(state: TransferPaymentState) {
        with(activity) {
            findViewById<ElkeProgressButton>(R.id.transferMethodContinueButton).let { button ->
                button.isClickable = !state.isRequestingChangeTransferMethod
                button.isProgressVisible = state.isRequestingChangeTransferMethod
            }
            findViewById<ElkeButton>(R.id.transferMethodTaxHelpButton).let { button ->
                button.isEnabled = !state.isRequestingChangeTransferMethod
            }
            findViewById<ElkeButton>(R.id.transferMethodCancelButton).let { button ->
                button.isEnabled = !state.isRequestingChangeTransferMethod
            }
            findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).let { checkBox ->
                checkBox.isEnabled = !state.isRequestingChangeTransferMethod
            }
        }
    }

    /**
     * Opens the full terms content. This is the click target of the highlighted span in the terms
     * text.
     */
    private fun openTermsOfUse() {
        activity.startActivity(
            TermsAndConditionsActivity.newIntent(activity, TermsAndConditionsContentsEnum.FULL)
        )
    }

    /**
     * Tracks the analytics event before starting a view intent for the tax help page;
     * startActivity throws ActivityNotFoundException when no app can handle the intent.
     */
    private fun openTaxHelpUrl() {
        AnalyticsFacade.trackEvent(TransferPaymentAnalyticsEvents.OPEN_TAX_HELP_URL)
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://help.example/hc/pt-br/articles/360018368872?flash_digest=f9872304c8e984da6bf5512ea8fa6adc068be0b6")
        )
        activity.startActivity(intent)
    }

    /**
     * Internal and without analytics; the success dialog's neutral button calls it.
     */
    internal fun openHelpUrl() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://help.example/hc/pt-br/articles/360017477032?flash_digest=0f020da024b05c55c16cb5c1941404aed7945e39")
        )
        activity.startActivity(intent)
    }

    private fun showSuccessChangeTransferDialog() {
        activity.run {
            // This when has no else, so every added TransferMethod value needs its own label here.
            val method = when (transferMethod) {
                TransferMethod.DEPOSIT_MONTHLY -> {
                    activity.getString(R.string.transfer_payment_method_monthly)
                }
                TransferMethod.DEPOSIT_WEEKLY -> {
                    activity.getString(R.string.transfer_payment_method_weekly)
                }
            }
            showElkeDialog(activity) {
                beforeShow { dialog ->
                    dialog.setCancelable(false)
                    // Because the dialog is not cancelable, back and outside taps do not dismiss
                    // it; the wallet handler is told of the change when the dialog is dismissed.
                    dialog.setOnDismissListener {
                        walletUpdateHandler.onChangeTransferPaymentMethod()
                    }
                }
                setHeaderImage(R.drawable.icon_calendar)
                setTitle(R.string.transfer_payment_method_success_title)
                // Formats the method name into the description and colors that same substring. For
                // example, the weekly label is both the format argument and the highlighted text.
                setDescription(
                    SpannableString(
                        activity.getString(R.string.transfer_payment_method_success_description, method)
                    ).highlightText(method, activity.resources.getColorCompat(R.color.darkest))
                )
                // finish runs before dismiss, and the dismissal then fires the listener above that
                // notifies the wallet handler.
                setPositiveButton(R.string.transfer_payment_method_success_positive_button) { dialog ->
                    activity.finish()
                    dialog.dismiss()
                }
                // Opens the help page; this handler does not dismiss the dialog.
                setNeutralButton(R.string.transfer_payment_method_success_negative_button) { _ ->
                    openHelpUrl()
                }
            }
        }
    }

    private fun addActionsListeners() {
        with(activity) {
            // Every change of the box ends here. The new checked value goes to the view model,
            // which answers with a new state.
            findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).setOnCheckedChangeListener { _, isChecked ->
                viewModel.changeTermsOfUseState(isChecked)
            }

            // Setting isChecked fires the listener above when the value changes, so a tap on the
            // row acts like a tap on the box.
            findViewById<LinearLayout>(R.id.transferMethodTermsOfUseLinearLayout).setOnClickListener {
                findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox)
                    .isChecked = findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).isChecked.not()
            }

            // Same toggle as the row, for taps on the terms text.
            findViewById<TextView>(R.id.transferMethodTermsOfUseText).setOnClickListener {
                findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox)
                    .isChecked = findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox).isChecked.not()
            }

            findViewById<ElkeButton>(R.id.transferMethodTaxHelpButton).setOnClickListener {
                openTaxHelpUrl()
            }

            // Starts the request; the resulting loading state makes this button unclickable until
            // a result replaces that state.
            findViewById<ElkeProgressButton>(R.id.transferMethodContinueButton).setOnClickListener {
                viewModel.requestChangeTransferMethod()
            }

            // Closes the screen without contacting the view model.
            findViewById<ElkeButton>(R.id.transferMethodCancelButton).setOnClickListener {
                finish()
            }

            // LinkMovementMethod is needed for the clickable span set below to receive taps.
            findViewById<TextView>(R.id.transferMethodTermsOfUseText).movementMethod = LinkMovementMethod()
            // Makes the terms-of-use phrase inside the sentence a colored, semibold, clickable
            // span that opens the terms. getFont returns null when the font cannot be loaded, and
            // the !! then throws.
            findViewById<TextView>(R.id.transferMethodTermsOfUseText).text =
                SpannableString(activity.getString(R.string.transfer_payment_method_terms_of_use)).clickableText(
                    activity.getString(R.string.terms_of_use),
                    highlightColor = resources.getColorCompat(R.color.active),
                    typeface = ResourcesCompat.getFont(this@with, R.font.opensans_semibold)!!,
                    onClick = ::openTermsOfUse
                )
        }
    }
}
