package com.rendatix.driver.base.ui.screen.modulenavigation

import android.content.Context
import android.content.Intent

abstract class ModuleNavigation(private val context: Context) {

    /**
     * The intent block runs before startActivity, so callers can add extras or flags to the intent.
     */
    fun openScreen(optional: String? = null, intent: (Intent.() -> Unit) = {}) {
        val screenIntent = createIntent(optional)
        intent(screenIntent)
        context.startActivity(screenIntent)
    }

    protected abstract fun createIntent(optional: String? = null): Intent
}
