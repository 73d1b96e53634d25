/*
 * Shows the finished-order summary screen, which greets the driver with a short vibration and a
 * sound, shows the order price, and clears the order queue through its view model. The price
 * arrives as a string extra set by newIntent. Every way out of the screen (button, toolbar arrow,
 * back) replaces it with the home activity.
 */
package com.rendatix.driverapp.ui.screen.order.resume

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.OrderResumeAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import com.rendatix.elke.widget.button.ElkeButton

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val PATTERN_STEP1 = 50L
private const val PATTERN_STEP2 = 70L
private const val VIBRATION_DELAY = 1_000L

class OrderResumeActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: OrderResumeViewModel

    @Inject
    lateinit var firebaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper

    override val analyticsScreenName: OrderResumeAnalyticsScreenEvents =
        OrderResumeAnalyticsScreenEvents.ORDER_RESUME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before clearOrderQueue below uses the injected view model.
        AndroidInjection.inject(this)

        // Sets the content view, so it must run before setupOrderData looks up the summary views.
        setupViewDetails()
        // A missing extra becomes an empty string, which goes to the currency-formatting branch,
        // not the zero-price branch.
        setupOrderData(intent.getStringExtra(INTENT_EXTRA_ORDER_PRICE) ?: "")
        viewModel.clearOrderQueue()
    }

    private fun setupViewDetails() {
        setContentView(R.layout.activity_order_resume)
        toolbarSetup()
        vibratePattern()
        playSound()
        setListeners()
    }

    private fun toolbarSetup() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun playSound() {
        val mp = MediaPlayer.create(this, R.raw.order_finished)
        mp.start()
    }

    /**
     * The pattern waits 0 ms, vibrates 50 ms, then pauses 70 ms.
     */
    private fun vibratePattern() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val pattern = longArrayOf(0, PATTERN_STEP1, PATTERN_STEP2)

        // From API 26 the waveform plays once, since repeat index -1 means no repeat.
        val vibrationEffect = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            VibrationEffect.createWaveform(pattern, -1)
        } else {
            // Before API 26 the pattern repeats from index 1 (the 50 ms pulse, then the 70 ms
            // pause) until the cancel below ends it.
            vibrator.vibrate(pattern, 1)
            null
        }
        vibrationEffect?.let { vibrator.vibrate(it) }

        // Stop any ongoing vibration after a short delay
        launch {
            // After 1000 ms every vibration from this call is cancelled, ending the looping
            // pre-API 26 pattern.
            delay(VIBRATION_DELAY)
            vibrator.cancel()
        }
    }

    private fun setupOrderData(orderPrice: String) {
        // This is an exact string match, so "0" shows the success texts while "0.0" or "0.00" go
        // to the else branch and are shown as currency.
        if (orderPrice == "0") {
            // The title is blanked because the zero case shows a success message instead of an
            // amount.
            findViewById<TextView>(R.id.summary_title).text = ""
            findViewById<TextView>(R.id.summary_value).text =
                getString(R.string.text_order_was_successful)
            findViewById<TextView>(R.id.message).text =
                getString(R.string.text_deliveries_were_made)
        } else {
            findViewById<TextView>(R.id.summary_value).text = orderPrice.formatToCurrency()
        }
    }

    private fun openHome(summary: Boolean = false) {
        // finish() removes this screen so that back from home does not come back to the summary.
        startActivity(Intent(this, NewHomeActivity::class.java))
        finish()
    }

    private fun setListeners() {
        findViewById<ElkeButton>(R.id.btnHome).setOnClickListener {
            openHome()
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            openHome()
        }
    }

    companion object {

        const val ACTION_SUMMARY = "open-summary"

        private const val INTENT_EXTRA_ORDER_PRICE = "order-price"

        /**
         * The price is passed as a string and read back unchanged in onCreate.
         */
        fun newIntent(context: Context, price: String): Intent {
            return Intent(context, OrderResumeActivity::class.java).apply {
                putExtra(INTENT_EXTRA_ORDER_PRICE, price)
            }
        }
    }

    /**
     * Back goes to home, not to the previous screen, like the button and the toolbar arrow.
     */
    override fun onBackPressed() {
        openHome()
    }
}
