/*
 * Sealed root for the results of loading and linking a referred driver.
 */
package com.rendatix.driver.presignup.screen.dgd.arch

sealed class DriverGetDriverEvents
