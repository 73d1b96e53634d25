/*
 * Sealed base for retail switch events; this file declares no subclasses.
 */
package com.rendatix.driverapp.ui.screen.map.retailswitch

sealed class RetailSwitchEvent {

}
