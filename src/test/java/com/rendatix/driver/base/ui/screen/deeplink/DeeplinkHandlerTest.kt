/*
 * Checks that DeeplinkHandler passes each URI only to the deeplink that accepts it, and drops a
 * URI that none accepts. RegexDeeplink accepts a URI when its whole string matches the pattern,
 * and it records every URI it is given.
 */
package com.rendatix.driver.base.ui.screen.deeplink

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {

    class RegexDeeplink(private val pattern: String) : Deeplink {
        val handled = mutableListOf<Uri>()
        /**
         * Kotlin's matches needs the full string to match, so the trailing .* is what lets query
         * strings and deeper paths through.
         */
        override fun canHandle(uri: Uri) = uri.toString().matches(Regex(pattern))
        override fun handleDeeplink(context: Context, uri: Uri) {
            handled.add(uri)
        }
    }

    @Test
    fun onlyTheDeeplinkThatMatchesTheUriHandlesIt() {
        val preSignUp = RegexDeeplink("app://driver/presignup.*")
        val app = RegexDeeplink("app://driver/app.*")
        // An insertion-ordered set of two deeplinks whose patterns don't overlap.
        val handler = DeeplinkHandler(linkedSetOf(preSignUp, app))
        val context = ApplicationProvider.getApplicationContext<Context>()

        handler.handleDeeplink(context, Uri.parse("app://driver/presignup?code=ABC"))
        handler.handleDeeplink(context, Uri.parse("app://driver/app/home"))
        // This URI matches neither pattern, so it appears in no list.
        handler.handleDeeplink(context, Uri.parse("https://example.com/presignup"))

        assertEquals(listOf(Uri.parse("app://driver/presignup?code=ABC")), preSignUp.handled)
        assertEquals(listOf(Uri.parse("app://driver/app/home")), app.handled)
    }
}
