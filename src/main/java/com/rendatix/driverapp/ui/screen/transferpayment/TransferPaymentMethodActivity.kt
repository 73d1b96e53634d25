/*
 * Shows the setup screen for one transfer method, monthly or weekly, which is injected from the
 * launching intent before super.onCreate. The toolbar title, heading, tax help button text and
 * analytics screen name are each chosen from that method. After the layout is set, the injected
 * action and content views are added as lifecycle observers, so their work follows the activity's
 * lifecycle.
 */
package com.rendatix.driverapp.ui.screen.transferpayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.util.EmojiUtils
import com.rendatix.driver.base.util.formatEmoji
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.transferpayment.TransferPaymentAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentView
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentView
import com.rendatix.elke.widget.button.ElkeButton

import dagger.android.AndroidInjection

import javax.inject.Inject

class TransferPaymentMethodActivity : BaseActivity() {
    @Inject lateinit var actionView: TransferPaymentView
    @Inject lateinit var contentView: TransferPaymentContentView
    @Inject lateinit var transferMethod: TransferMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this) // injectors should be called before `super.onCreate()`
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transfer_method)
        setSupportActionBar(findViewById(R.id.toolbar))
        // The !! holds because setSupportActionBar was just given the layout's toolbar.
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // Because this when is used as a value with no else branch, it must cover every
            // TransferMethod case.
            val title = when (transferMethod) {
                TransferMethod.DEPOSIT_MONTHLY -> getString(R.string.transfer_payment_method_monthly_toolbar_title)
                TransferMethod.DEPOSIT_WEEKLY -> getString(R.string.transfer_payment_method_weekly_toolbar_title)
            }
            setTitle(title)
        }

        // The emoji is passed as a format argument to the string resource, and formatEmoji is
        // applied to the result.
        findViewById<TextView>(R.id.transferMethodTitle).text = when (transferMethod) {
            TransferMethod.DEPOSIT_MONTHLY -> getString(
                R.string.transfer_payment_method_monthly_title,
                EmojiUtils.CALL_ME_HAND
            ).formatEmoji()
            TransferMethod.DEPOSIT_WEEKLY -> getString(
                R.string.transfer_payment_method_weekly_title,
                EmojiUtils.CALL_ME_HAND
            ).formatEmoji()
        }

        findViewById<ElkeButton>(R.id.transferMethodTaxHelpButton).text =
            getString(R.string.transfer_payment_method_tax_help_button, EmojiUtils.THINKING_FACE).formatEmoji()

        // These are registered after setContentView, since the content view looks up its loading
        // layout among this activity's views.
        lifecycle.addObserver(actionView)
        lifecycle.addObserver(contentView)
    }

    /**
     * Lazy, so the method is read only on first access, after injection has filled transferMethod.
     */
    override val analyticsScreenName: TransferPaymentAnalyticsScreenEvents by lazy {
        when (transferMethod) {
            TransferMethod.DEPOSIT_MONTHLY -> TransferPaymentAnalyticsScreenEvents.TRANSFER_PAYMENT_MONTHLY
            TransferMethod.DEPOSIT_WEEKLY -> TransferPaymentAnalyticsScreenEvents.TRANSFER_PAYMENT_WEEKLY
        }
    }

    companion object {
        /**
         * TransferPaymentModule reads this key back with getSerializable and casts the value to
         * TransferMethod.
         */
        const val INTENT_EXTRA_TRANSFER_METHOD = "transfer_method"

        fun newIntent(context: Context, transferMethod: TransferMethod) = Intent(
            context,
            TransferPaymentMethodActivity::class.java).apply {
                putExtra(INTENT_EXTRA_TRANSFER_METHOD, transferMethod)
            }
    }
}
