/*
 * Marker type for the one-shot events the phone-verification screen emits.
 */
package com.rendatix.driver.presignup.screen.phoneverification

interface VerificationPhoneEvents
