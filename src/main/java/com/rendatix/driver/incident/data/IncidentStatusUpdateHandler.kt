/*
 * Each update is wrapped in one Event, and that same Event object reaches every open subscription.
 */
package com.rendatix.driver.incident.data

import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.incident.data.model.DriverIncident
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Hands incident status changes that arrive by push to the screens that follow the incident. One
 * handler serves the whole app: the push side calls onIncidentStatusUpdate, each open screen reads
 * its own subscription. An update sent while no screen listens is not kept.
 */
@Singleton
class IncidentStatusUpdateHandler @Inject constructor() {

    /**
     * BUFFERED gives the channel a buffer of the library's default size, which the slowest reader
     * fills before sends start failing.
     */
    private val updateChannel = BroadcastChannel<Event<DriverIncident>>(Channel.BUFFERED)

    fun openSubscription(): ReceiveChannel<Event<DriverIncident>> = updateChannel.openSubscription()

    fun onIncidentStatusUpdate(driverIncident: DriverIncident) {
        // trySend never suspends; when the slowest subscription's buffer is full the update is not
        // sent to anyone.
        updateChannel.trySend(Event(driverIncident))
    }
}
