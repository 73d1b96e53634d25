/*
 * Load success event holding the driver's name and an optional photo URL.
 */
package com.rendatix.driver.presignup.screen.dgd.arch

data class LoadDriverSuccess(
    val driverName: String,
    val photoUrl: String?
) : DriverGetDriverEvents()
