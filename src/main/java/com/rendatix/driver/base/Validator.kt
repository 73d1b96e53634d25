/*
 * Each check keeps no state and answers only true or false, whatever string it is given.
 */
package com.rendatix.driver.base

import android.util.Patterns
import javax.inject.Inject

/**
 * Checks the sign-up and login fields on the device before they go to the server. Phone and CPF
 * are given as digits only.
 */
class Validator @Inject constructor() {

    /**
     * A mobile number with its area code: two digits of area code and nine of number.
     */
    fun isValidPhone(phone: String) = phone.matches(Regex("\\d{11}"))

    /**
     * Eleven digits, not all the same, whose two last digits are the CPF check digits.
     */
    fun isValidCpf(cpf: String): Boolean {
        // Repeated digits such as 11111111111 satisfy both check-digit sums, so they are refused
        // before the sums run.
        if (!cpf.matches(Regex("\\d{11}")) || cpf.all { it == cpf[0] }) return false
        val digits = cpf.map { it - '0' }
        fun checkDigit(count: Int): Int {
            val sum = (0 until count).sumOf { digits[it] * (count + 1 - it) }
            // For 111444777 the weighted sum is 162, and 1620 % 11 is 3, so the tenth digit must
            // be 3; a rest of 10 counts as 0.
            val rest = sum * 10 % 11
            return if (rest == 10) 0 else rest
        }
        return checkDigit(9) == digits[9] && checkDigit(10) == digits[10]
    }

    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /**
     * A first name and at least one surname, made of letters only.
     */
    fun isValidCompleteName(name: String): Boolean {
        // After trimming, an empty or one-word name splits into fewer than two words; "Ab C" fails
        // on the one-letter word and "Ab-Cd Ef" fails on the hyphen.
        val words = name.trim().split(Regex("\\s+"))
        return words.size >= 2 && words.all { word -> word.length >= 2 && word.all { it.isLetter() || it == '\'' } }
    }
}
