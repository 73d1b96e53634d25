package com.rendatix.driver.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val ISO_IS8601DT = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * A fixed Brazilian Portuguese locale keeps month and weekday names stable whatever the device
 * locale is.
 */
private val LOCALE_DEFAULT = Locale("pt", "BR")
const val DATE_DISPLAY = "dd 'de' MMMM, EEEE"
const val HOUR_DISPLAY = "HH'h'mm"
const val DATE_SHORT_DISPLAY = "dd/MM"
const val ISO_IS8601_DATE = "yyyy-MM-dd"

/**
 * Throws ParseException when the text does not match; the pattern has no zone, so the device zone
 * is used.
 */
fun parseDateFromApi(date: String): Date {
    return SimpleDateFormat(ISO_IS8601DT, LOCALE_DEFAULT).parse(date)!!
}

fun Date.formatHours(): String {
    return SimpleDateFormat(HOUR_DISPLAY, LOCALE_DEFAULT).format(this)!!
}

fun Date.formatDate(): String {
    return SimpleDateFormat(DATE_DISPLAY, LOCALE_DEFAULT).format(this)!!
}

@JvmName("parseDateFromApiText")
fun String.parseDateFromApi(): Date = parseDateFromApi(this)

fun Date.formatDateShort(): String {
    return SimpleDateFormat(DATE_SHORT_DISPLAY, LOCALE_DEFAULT).format(this)!!
}

/**
 * The hour in the device's own time zone, e.g. a 13:30 UTC date reads "10h30" in Brasília.
 */
fun formatHoursWithTimezone(date: Date): String {
    return SimpleDateFormat(HOUR_DISPLAY, LOCALE_DEFAULT).apply { timeZone = TimeZone.getDefault() }.format(date)!!
}

/**
 * Reads a UTC date and time such as "2020-05-04T13:30:00Z" (fractions of a second allowed).
 */
fun parseDateISO8601UTC(date: String): Date {
    return SimpleDateFormat(ISO_IS8601DT, LOCALE_DEFAULT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        .parse(date.substringBefore('.').removeSuffix("Z"))!!
}

/**
 * Reads a calendar date such as "2020-05-04"; a missing or unreadable date gives null.
 */
fun parseDateIS8601BASICFromApi(date: String?): Date? {
    return date?.let { runCatching { SimpleDateFormat(ISO_IS8601_DATE, LOCALE_DEFAULT).parse(it) }.getOrNull() }
}
