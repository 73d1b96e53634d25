/*
 * Shows an incoming offer on a screen that opens over the lock screen, plays a looping sound with
 * repeating vibration unless the ringer is silent, and blocks Back. onCreate checks the offer id
 * from the intent and finishes at once if it is missing. Otherwise it ties the injected OfferView
 * and OfferContentView to the lifecycle. OfferScreenState.isDisplaying is true from onCreate until
 * onDestroy, and onDestroy stops sound and vibration only if onCreate started them.
 */
package com.rendatix.driver.offer.ui.offer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.widget.Toast

import com.rendatix.driver.base.ui.initializeEmojiCompat
import com.rendatix.driver.base.ui.setFlagsToOpenOnLockedScreen
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.analytics.OfferAnalyticsScreenEvents
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.ui.OfferView
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class OfferActivity : BaseActivity() {

    companion object {
        const val INTENT_EXTRA_OFFER_ID = "offer_id"
        const val INTENT_EXTRA_OFFER = "offer"

        /**
         * A null offer gives a null id extra, which onCreate reads as blank, so it closes the
         * screen with an error toast.
         */
        fun newIntent(context: Context, offer: DataOffer?): Intent {
            return Intent(context, OfferActivity::class.java).also {
                it.putExtra(INTENT_EXTRA_OFFER_ID, offer?.pk?.toString())
                it.putExtra(INTENT_EXTRA_OFFER, offer)
            }
        }
    }

    @Inject
    lateinit var actionView: OfferView

    @Inject
    lateinit var contentView: OfferContentView

    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var vibrator: Vibrator

    override val analyticsScreenName: OfferAnalyticsScreenEvents
        get() = OfferAnalyticsScreenEvents.OFFER


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before any early return, so it is true even for a screen that finishes immediately;
        // onDestroy clears it.
        OfferScreenState.isDisplaying = true
        // Injects actionView and contentView before super.onCreate, which is the order
        // dagger-android expects for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setFlagsToOpenOnLockedScreen()
        initializeEmojiCompat()
        setContentView(R.layout.activity_offer)

        // Bundle.getString returns the default when the key is absent or holds null, so both cases
        // reach the blank check.
        val offerId = intent?.extras?.getString(INTENT_EXTRA_OFFER_ID, "")
        if (offerId.isNullOrBlank()) {
            Timber.e(IllegalStateException("The offer can't be displayed because the offer or id is lost"))

            Toast.makeText(this, R.string.offer_loading_error, Toast.LENGTH_LONG).show()
            finish()
            return
        }

        lifecycle.addObserver(actionView)
        lifecycle.addObserver(contentView)

        with(getSystemService(AUDIO_SERVICE) as AudioManager) {
            if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
                // Created only when the ringer is not silent, so mediaPlayer and vibrator stay
                // uninitialized in silent mode; onDestroy relies on that.
                mediaPlayer = MediaPlayer.create(this@OfferActivity, R.raw.order_offered)
                vibrator = getSystemService(android.content.Context.VIBRATOR_SERVICE) as Vibrator
                startOrderSong()
            }
        }
    }

    private fun startOrderSong() {
        try {
            mediaPlayer.isLooping = true
            mediaPlayer.start()
            // The pattern is off 0 ms, on 1000 ms, off 1000 ms; repeat index 0 replays it from the
            // start until vibrator.cancel().
            val pattern = longArrayOf(0, 1_000, 1_000)
            vibrator.vibrate(pattern, 0)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        } catch (e: ArrayIndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    private fun stopOrderSong() {
        try {
            mediaPlayer.stop()
            // release frees the player, so it must not be used after this point; onDestroy is the
            // only caller.
            mediaPlayer.release()
            vibrator.cancel()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    override fun onDestroy() {
        OfferScreenState.isDisplaying = false
        super.onDestroy()
        // The player only exists if the sound was started in onCreate
        if (::mediaPlayer.isInitialized) {
            stopOrderSong()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The expanded screen returning RESULT_OK closes this screen and removes its whole task.
        if (requestCode == OfferExpandedActivity.OFFER_EXPANDED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finishAndRemoveTask()
        }
    }

    @Suppress("EmptyMethod")
    override fun onBackPressed() {
        // do not return back when hit Back button
    }
}
