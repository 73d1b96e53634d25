/*
 * Marker type for one-shot events that the verify-phone fragment shows as dialogs.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

interface VerificationPhoneEvents
