/*
 * Holds text helpers for the UI. Some build spans that color or make clickable the first match of
 * a substring. Others format phone numbers, meters and currency in the pt-BR locale, or process
 * HTML, emoji and digits. formatToCurrency depends on isEmptyOrZero, which depends on isNumber, so
 * the number shape isNumber accepts decides which strings count as zero.
 */
package com.rendatix.driver.base.util

import android.graphics.Typeface
import android.os.Build
import androidx.annotation.ColorInt
import androidx.emoji.text.EmojiCompat
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

fun SpannableString.highlightText(highlightText: String, @ColorInt highlightColor: Int): SpannableString {
    // indexOf finds only the first occurrence, so repeated text is colored once.
    val startTextIndex = indexOf(highlightText)
    val endTextIndex = startTextIndex + highlightText.length
    setSpan(ForegroundColorSpan(highlightColor), startTextIndex, endTextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return this
}

fun String.removeSpecialChars() = this.replace(Regex("[^a-zA-Z0-9]"), "")

fun String.formatPhone(): String {
    val cleanPhone = this.removeSpecialChars()
    val prettyPhoneBuilder = StringBuilder(cleanPhone)

    // Inserting at 7 before inserting at 2 keeps index 7 pointing into the bare digits. For
    // example, 11987654321 becomes 1198765-4321, then 11)98765-4321, then (11)98765-4321.
    if (cleanPhone.length >= 7) prettyPhoneBuilder.insert(7, '-')
    if (cleanPhone.length >= 2) prettyPhoneBuilder.insert(2, ')')
    prettyPhoneBuilder.insert(0, '(')

    return prettyPhoneBuilder.toString()
}

fun SpannableString.multipleHighlightText(highlightTexts: Array<String>, @ColorInt highlightColor: Int): SpannableString {
    highlightTexts.forEach {
        highlightText(it, highlightColor)
    }

    return this
}

fun SpannableString.clickableText(text: String, @ColorInt highlightColor: Int, typeface: Typeface, onClick: () -> Unit): SpannableString {
    val startTextIndex = indexOf(text)
    val endTextIndex = startTextIndex + text.length

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        // super is not called, so the default link color and underline are not applied; only this
        // color and typeface show.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = highlightColor
            ds.baselineShift = 0
            ds.typeface = typeface
        }
    }

    setSpan(clickableSpan, startTextIndex, endTextIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    return this
}

/**
 * Builds and returns a new builder, leaving the receiver untouched. Only the bullet of each line
 * is colored, and a newline is added unless the label's first index is the last index.
 */
fun SpannableStringBuilder.textListWithIndicator(list: Array<String>, @ColorInt color: Int): SpannableStringBuilder {
    val text = SpannableStringBuilder()
    list.forEach { label ->
        val spannableString = SpannableString("•    $label")
        text.append(spannableString.highlightText(
                highlightText = "•",
                highlightColor = color
        ))
        if (list.lastIndex != list.indexOf(label))
            text.append("\n")
    }
    return text
}

@Suppress("DEPRECATION")
fun String.formatHtml(): Spanned = when {
    // API 24 itself is not greater than N, so it takes the older single-argument call.
    Build.VERSION.SDK_INT > Build.VERSION_CODES.N -> {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    }
    else -> {
        Html.fromHtml(this)
    }
}

/**
 * Non-numeric text that is not empty, such as "1,5" or "-3", reaches BigDecimal, which throws
 * NumberFormatException.
 */
fun String.formatToCurrency(emptyString: String = NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(0)): String {
    return if (isEmptyOrZero()) {
        emptyString
    } else {
        val nf = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        nf.format(BigDecimal(this))
    }
}

fun String.isEmptyOrZero(): Boolean {
    // compareTo ignores scale, so "0.00" counts as zero, where BigDecimal.equals would not.
    return this.isEmpty() || (isNumber() && BigDecimal(this).compareTo(BigDecimal.ZERO) == 0)
}

/**
 * EmojiCompat.get() throws if EmojiCompat has not been initialized.
 */
fun String.formatEmoji(): CharSequence = EmojiCompat.get().process(this)!!

/**
 * Accepts only unsigned digits with an optional dot fraction, such as "12" or "3.50", not "3." or
 * ",5".
 */
fun String.isNumber() = this.matches(Regex("\\d+(?:\\.\\d+)?"))

fun String.justNumbers() = this.replace(Regex("[^0-9]"), "")

/**
 * Kilometres with one decimal in the Brazilian style, e.g. 1500 m gives "1,5 km"; no distance
 * gives "0", which isEmptyOrZero reads as empty.
 */
fun Float.formatMetersToKm(): String =
    if (this == 0f) "0" else String.format(Locale("pt", "BR"), "%.1f km", this / 1000)

/**
 * The extension and this wrapper compile to the same static JVM signature, so a separate JVM name
 * avoids the clash for Java callers.
 */
@JvmName("formatMetersToKmOf")
fun formatMetersToKm(meters: Float): String = meters.formatMetersToKm()
