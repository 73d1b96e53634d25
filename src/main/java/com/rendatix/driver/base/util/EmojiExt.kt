package com.rendatix.driver.base.util

/**
 * The same as String.formatEmoji, for callers that pass the text in.
 */
fun formatEmoji(text: String): CharSequence = text.formatEmoji()
