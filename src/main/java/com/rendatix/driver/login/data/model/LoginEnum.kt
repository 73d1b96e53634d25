/*
 * Two login stages, each holding a string value equal to its constant name.
 */
package com.rendatix.driver.login.data.model

enum class LoginEnum(val value: String) {
    LOGIN("LOGIN"),
    SEND_CODE("SEND_CODE")
}
