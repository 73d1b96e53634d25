/*
 * Hosts the expanded view of one offer. newIntent packs the offer's pk as a string and the offer
 * itself into extras, which OfferExpandedModule reads to build the injected views. onCreate
 * injects them, sets the layout and toolbar with an up button, and registers both views as
 * lifecycle observers so they react to this activity's lifecycle.
 */
package com.rendatix.driver.offer.screen.offerexpanded

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar

import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.ui.setupSharedElements
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.screen.analytics.OfferAnalyticsScreenEvents
import com.rendatix.driver.offer.screen.arch.action.OfferView
import com.rendatix.driver.offer.screen.offerexpanded.arch.content.OfferExpandedContentView

import dagger.android.AndroidInjection

import javax.inject.Inject

@SuppressLint("Registered")
class OfferExpandedActivity : BaseActivity() {

    @Inject lateinit var actionView: OfferView
    @Inject lateinit var contentView: OfferExpandedContentView

    override val analyticsScreenName: OfferAnalyticsScreenEvents = OfferAnalyticsScreenEvents.OFFER_EXPANDED

    companion object {
        const val OFFER_EXPANDED_REQUEST_CODE = 1000

        /**
         * Both extras are required: the module reads them with non-null assertions, so an intent
         * not built here fails during injection. The offer is read back with getSerializable.
         */
        fun newIntent(context: Context, offer: DataOffer): Intent {
            return Intent(context, OfferExpandedActivity::class.java).apply {
                putExtra("offer_id", offer.pk.toString())
                putExtra("offer", offer)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so both lateinit views are set before the observer registration
        // below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_expanded)
        setupSharedElements()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The !! relies on the toolbar set as action bar on the line above.
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // Without these calls the views would receive no lifecycle events from this activity.
        lifecycle.addObserver(actionView)
        lifecycle.addObserver(contentView)
    }
}
