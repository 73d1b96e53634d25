/*
 * Common sealed parent of State and Event, the view model's channel type.
 */
package com.rendatix.driverapp.features.pendingpoints

sealed class OrderPendingPointsScreenUpdate
