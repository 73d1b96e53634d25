/*
 * Event with no payload that reports the verification code was resent.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

class ResendCodeSuccess : VerificationPhoneEvents
