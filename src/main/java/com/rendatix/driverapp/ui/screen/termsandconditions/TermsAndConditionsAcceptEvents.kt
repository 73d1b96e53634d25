/*
 * Marker type shared by the success, failure and exception events of accepting terms.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

interface TermsAndConditionsAcceptEvents
