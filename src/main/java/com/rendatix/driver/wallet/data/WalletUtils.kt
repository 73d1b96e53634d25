package com.rendatix.driver.wallet.data

private const val HOURS_TO_MINUTES = 60
private const val SECONDS_TO_HOURS = 3600

/**
 * Turns a count of seconds, given as a string, into zero-padded hours and minutes text.
 */
fun formatWalletSummaryTime(time: String?): String =
    if (time == null) {
        "0"
    } else {
        val totalSeconds: Int = time.toInt()
        // For example, "3725" gives 3725 % 3600 = 125 and 125 / 60 = 2, with 1 hour, so the result
        // is "01h02min". Leftover seconds are dropped.
        val minutes: Int = (totalSeconds % SECONDS_TO_HOURS) / HOURS_TO_MINUTES
        val hours: Int = totalSeconds / SECONDS_TO_HOURS

        String.format("%02dh%02dmin", hours, minutes)
    }

/**
 * The JvmName is needed because this extension and the function above would otherwise compile to
 * the same static JVM signature.
 */
@JvmName("formatWalletSummaryTimeOf")
fun String?.formatWalletSummaryTime(): String = formatWalletSummaryTime(this)
