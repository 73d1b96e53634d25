package com.rendatix.driverapp.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val ISO_IS8601DT = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * A fixed Brazilian Portuguese locale keeps month and weekday names stable whatever the device
 * locale is.
 */
private val LOCALE_DEFAULT = Locale("pt", "BR")
const val DATE_DISPLAY = "dd 'de' MMMM, EEEE"
const val HOUR_DISPLAY = "HH'h'mm"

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
