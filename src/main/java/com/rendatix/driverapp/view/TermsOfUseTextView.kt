/*
 * Builds the terms text once, at construction. An XML flag picks the standard or the cognito
 * wording, clickableText turns two phrases into coloured, clickable ranges, and the result becomes
 * the view's text. Each click handler fires a view intent for a URL taken from string resources.
 */
package com.rendatix.driverapp.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.rendatix.driver.base.util.clickableText
import com.rendatix.driverapp.R
import com.rendatix.elke.widget.extension.getColorCompat

class TermsOfUseTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        var isCognitoTerms = false
        if (attrs != null) {
            val typedArray = (context.theme).obtainStyledAttributes(
                attrs,
                R.styleable.TermsOfUseTextView, 0, 0
            )
            try {
                // Index 0 is the first attribute of the TermsOfUseTextView styleable; if it is
                // absent, or there are no attrs, the standard wording is used.
                isCognitoTerms = typedArray.getBoolean(0, false)
            } finally {
                typedArray.recycle()
            }
        }
        val termsOfUseText = if (isCognitoTerms) {
            context.getString(R.string.terms_of_use_text_cognito)
        } else {
            context.getString(R.string.terms_of_use_text)
        }

        var shouldUnderlineTermsOfUseText = context.getString(R.string.terms_of_use_clickable_text)

        if (isCognitoTerms) {
            // In the cognito wording, the first phrase is matched with its first letter
            // upper-cased.
            shouldUnderlineTermsOfUseText = shouldUnderlineTermsOfUseText.capitalize()
        }
        // LinkMovementMethod routes taps on clickable spans to their handlers; without it the two
        // phrases would not react to touch.
        movementMethod = LinkMovementMethod()
        var termsOfUseSpannable = SpannableString(termsOfUseText).clickableText(
            shouldUnderlineTermsOfUseText,
            resources.getColorCompat(R.color.active),
            ResourcesCompat.getFont(context, R.font.opensans)!!) {
            openTermsOfUse()
        }
        // This call works on the result of the first one, so both phrases end up clickable in a
        // single spannable.
        termsOfUseSpannable = termsOfUseSpannable.clickableText(
            context.getString(R.string.terms_of_use_clickable_text_2),
            resources.getColorCompat(R.color.active),
            ResourcesCompat.getFont(context, R.font.opensans)!!) {
            openTermsOfPrivacy()
        }

        text = termsOfUseSpannable
    }

    private fun openTermsOfUse() {
        // Opens the terms URL from resources in whichever app handles ACTION_VIEW for it; the
        // privacy handler below does the same with its own URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_of_use_url)))
        context.startActivity(intent)
    }

    private fun openTermsOfPrivacy() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_of_privacy_url)))
        context.startActivity(intent)
    }
}
