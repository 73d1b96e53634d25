/*
 * Send-step state that overrides nothing, so every inherited default applies.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

class NormalState : SendInfoState()
