/*
 * These code points lie above U+FFFF, so Character.toChars yields a surrogate pair and each String
 * has length 2.
 */
package com.rendatix.driver.base.util

/**
 * Emoji put into screen texts through string format arguments.
 */
object EmojiUtils {
    val WINKING_FACE = String(Character.toChars(0x1F609))
    val CALL_ME_HAND = String(Character.toChars(0x1F919))
    val THINKING_FACE = String(Character.toChars(0x1F914))
    val PENSIVE_FACE = String(Character.toChars(0x1F614))
}
