/*
 * Sealed base for one-off screen events, such as ResendEmailSuccess.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

sealed class ResendEmailEvents
