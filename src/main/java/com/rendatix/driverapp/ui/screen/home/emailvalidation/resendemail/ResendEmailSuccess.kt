/*
 * Event for a successful resend; every instance equals every other instance.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

class ResendEmailSuccess : ResendEmailEvents() {
    override fun equals(other: Any?) = other is ResendEmailSuccess

    override fun hashCode() = javaClass.hashCode()
}
