/*
 * Marks a successful terms acceptance; it carries no data and every instance equals every other.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

class AcceptTermsSuccess : TermsAndConditionsAcceptEvents {

    override fun equals(other: Any?): Boolean = other is AcceptTermsSuccess

    override fun hashCode(): Int = javaClass.hashCode()
}
