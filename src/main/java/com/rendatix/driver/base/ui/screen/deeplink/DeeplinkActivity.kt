/*
 * Screen with no UI that passes the incoming intent's Uri to the injected handler and finishes at
 * once.
 */
package com.rendatix.driver.base.ui.screen.deeplink

import android.app.Activity
import android.os.Bundle
import dagger.android.AndroidInjection
import javax.inject.Inject

class DeeplinkActivity : Activity() {

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before use, because the handler is needed within onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        deeplinkHandler.handleDeeplink(this, intent.data!!)
        finish()
    }
}
