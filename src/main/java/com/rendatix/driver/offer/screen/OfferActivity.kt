/*
 * Shows an offer screen that can open over the lock screen, and loops a sound and a vibration
 * until the activity is destroyed. Dagger injects OfferView and OfferContentView, and both observe
 * this activity's lifecycle. newIntent packs the offer and its id as extras, which OfferModule
 * reads back. A successful result from the expanded offer screen closes the task, and back presses
 * are ignored.
 */
package com.rendatix.driver.offer.screen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator

import com.rendatix.driver.base.ui.setFlagsToOpenOnLockedScreen
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.screen.analytics.OfferAnalyticsScreenEvents
import com.rendatix.driver.offer.screen.arch.action.OfferView
import com.rendatix.driver.offer.screen.arch.content.OfferContentView
import com.rendatix.driver.offer.screen.offerexpanded.OfferExpandedActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

@SuppressLint("Registered")
class OfferActivity : BaseActivity() {
  override val analyticsScreenName: OfferAnalyticsScreenEvents = OfferAnalyticsScreenEvents.OFFER

  private lateinit var mediaPlayer: MediaPlayer
  private lateinit var vibrator: Vibrator

  @Inject
  lateinit var actionView: OfferView

  @Inject
  lateinit var contentView: OfferContentView

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, as dagger-android requires for activities.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setFlagsToOpenOnLockedScreen()
    setContentView(R.layout.activity_offer)
    lifecycle.addObserver(actionView)
    lifecycle.addObserver(contentView)
    // MediaPlayer.create returns an already prepared player, so startOrderSong can call start
    // without calling prepare first.
    mediaPlayer = MediaPlayer.create(this, R.raw.order_offered)
    vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    startOrderSong()
  }

  @SuppressLint("MissingPermission")
  private fun startOrderSong() {
    mediaPlayer.apply {
      isLooping = true
      start()
    }

    // The durations are in milliseconds: wait 0, vibrate 1000, pause 1000. A repeat index of 0
    // restarts the pattern from its beginning, so the device buzzes 1 s on and 1 s off until
    // cancel is called.
    val pattern = longArrayOf(0, 1000, 1000)
    vibrator.vibrate(pattern, 0)
  }

  @SuppressLint("MissingPermission")
  private fun stopOrderSong() {
    // release frees the player, which cannot be used again afterwards. Only onDestroy calls this
    // method.
    mediaPlayer.apply {
      stop()
      release()
    }
    vibrator.cancel()
  }

  override fun onDestroy() {
    super.onDestroy()
    stopOrderSong()
  }

  override fun onActivityResult(requestCode: Int,
                                resultCode: Int,
                                data: Intent?) {
    super.onActivityResult(requestCode,
        resultCode,
        data)
    // Only a successful result from the expanded offer screen closes the screen and removes it
    // from recents.
    if (requestCode == OfferExpandedActivity.OFFER_EXPANDED_REQUEST_CODE && resultCode == RESULT_OK) {
      finishAndRemoveTask()
      return
    }
  }

  // Back press is ignored while an offer is shown
  override fun onBackPressed() {}

  companion object {
    const val INTENT_EXTRA_OFFER_ID: String = "offer_id"
    const val INTENT_EXTRA_OFFER: String = "offer"
    /**
     * The id is stored as a string, apart from the serialized offer. OfferModule reads both extras
     * with non-null assertions, so any intent built another way must carry both.
     */
    fun newIntent(context: Context,
                  offer: DataOffer): Intent {
      return Intent(context,
          OfferActivity::class.java).apply {
        putExtra(INTENT_EXTRA_OFFER_ID,
            offer.pk.toString())
        putExtra(INTENT_EXTRA_OFFER,
            offer)
      }
    }
  }


}
