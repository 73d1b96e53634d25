/*
 * Screen showing an offer in detail. It injects its two lifecycle-observing views, inflates the
 * layout, sets up the toolbar as an action bar with an up button, and registers both views with
 * its lifecycle so they run their own setup. Callers build its intent through newIntent, whose
 * extras OfferExpandedModule reads back.
 */
package com.rendatix.driver.offer.ui.offerexpanded

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.rendatix.driver.base.ui.setupSharedElements
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.analytics.OfferAnalyticsScreenEvents
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.ui.OfferView
import dagger.android.AndroidInjection
import javax.inject.Inject

class OfferExpandedActivity : BaseActivity() {

    @Inject
    lateinit var actionView: OfferView

    @Inject
    lateinit var contentView: OfferExpandedContentView

    override val analyticsScreenName = OfferAnalyticsScreenEvents.OFFER_EXPANDED

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before any other setup so both views exist when the observers are
        // added.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Set before the observers are added because OfferExpandedContentView's ON_CREATE handler
        // looks up views in this layout.
        setContentView(R.layout.activity_offer_expanded)
        setupSharedElements()
        findViewById<Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
            supportActionBar!!.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }

        with(lifecycle) {
            addObserver(actionView)
            addObserver(contentView)
        }
    }

    companion object {
        const val OFFER_EXPANDED_REQUEST_CODE = 1000

        fun newIntent(context: Context, offer: DataOffer?): Intent =
            Intent(context, OfferExpandedActivity::class.java).apply {
                // A null offer makes this id the text "null".
                putExtra("offer_id", offer?.pk.toString())
                putExtra("offer", offer)
            }
    }
}
