/*
 * Sends a Uri to the first injected Deeplink whose canHandle accepts it. If none accepts it,
 * nothing happens.
 */
package com.rendatix.driver.base.ui.screen.deeplink

import android.content.Context
import android.net.Uri
import com.rendatix.driver.base.DebugOpenClass
import javax.inject.Inject

@DebugOpenClass
class DeeplinkHandler @Inject constructor(
    private val deeplinks: Set<@JvmSuppressWildcards Deeplink>
) {
    fun handleDeeplink(context: Context, uri: Uri) {
        deeplinks.firstOrNull { it.canHandle(uri) }?.handleDeeplink(context, uri)
    }
}
