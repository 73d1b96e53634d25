/*
 * applyMask is the pure formatting step; addMask attaches it as a watcher that rewrites the field
 * after each change and ignores the change its own rewrite causes. Both add functions return the
 * attached watcher, which removeTextChangedListener takes to detach it.
 */
package com.rendatix.driver.base.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Each '#' takes one digit and every other character is copied; digits beyond the mask's '#' count
 * are dropped.
 */
const val PHONE_MASK = "(##) #####-####"
const val CPF_MASK = "###.###.###-##"

/**
 * Calls the block with the new text after every change.
 */
fun EditText.addTextChangedListener(onTextChanged: (String) -> Unit): TextWatcher =
    object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = onTextChanged(s?.toString().orEmpty())
    }.also { addTextChangedListener(it) }

fun EditText.addPhoneMask(): TextWatcher = addMask(PHONE_MASK)

fun EditText.addCpfMask(): TextWatcher = addMask(CPF_MASK)

/**
 * Puts the typed digits into the mask's '#' places, e.g. "11987654321" in the phone mask gives
 * "(11) 98765-4321". Literals after the last digit are left out, so deleting works backwards.
 */
fun applyMask(mask: String, text: String): String {
    val digits = text.filter { it.isDigit() }
    val result = StringBuilder()
    var next = 0
    for (symbol in mask) {
        // Stopping when the digits run out drops trailing literals: "119" in the phone mask gives
        // "(11) 9".
        if (next == digits.length) break
        if (symbol == '#') result.append(digits[next++]) else result.append(symbol)
    }
    return result.toString()
}

private fun EditText.addMask(mask: String): TextWatcher = object : TextWatcher {
    // Set while replace runs, because replace calls afterTextChanged on this same watcher again.
    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating || s == null) return
        val masked = applyMask(mask, s.toString())
        // Text already in mask form needs no replace.
        if (masked == s.toString()) return
        isUpdating = true
        s.replace(0, s.length, masked)
        isUpdating = false
    }
}.also { addTextChangedListener(it) }
