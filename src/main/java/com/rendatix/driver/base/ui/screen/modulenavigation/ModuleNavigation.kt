package com.rendatix.driver.base.ui.screen.modulenavigation

import android.content.Context
import android.content.Intent

abstract class ModuleNavigation(private val context: Context) {

    /**
     * The function runs before startActivity, so callers can add extras or flags to the intent.
     */
    fun openScreen(optional: String? = null, function: ((Intent) -> Unit) = {}) {
        val intent = createIntent(optional)
        function(intent)
        context.startActivity(intent)
    }

    protected abstract fun createIntent(optional: String? = null): Intent
}
