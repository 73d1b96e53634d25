/*
 * SendInfoState with no overrides, so it keeps every value its base class defines.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

class NormalState : SendInfoState()
