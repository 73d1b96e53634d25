/*
 * One deeplink target: it checks whether a Uri is its own and opens it.
 */
package com.rendatix.driver.base.ui.screen.deeplink

import android.content.Context
import android.net.Uri

interface Deeplink {
    fun canHandle(uri: Uri): Boolean
    fun handleDeeplink(context: Context, uri: Uri)
}
