/*
 * One broadcast channel is shared app-wide; each subscriber reads its own ReceiveChannel and
 * cancels it when it stops reading.
 */
package com.rendatix.driver.base.data.updatehandler

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Hands wallet changes made on one screen to every wallet screen that subscribed; each subscriber
 * gets the events sent after it opened its subscription.
 */
@Singleton
class WalletUpdateHandler @Inject constructor() {

    private val channel = BroadcastChannel<WalletUpdateEvent>(Channel.BUFFERED)

    fun openSubscription(): ReceiveChannel<WalletUpdateEvent> = channel.openSubscription()

    fun onChangeTransferPaymentMethod() {
        // trySend never suspends: with no subscribers the event is dropped, and when the slowest
        // subscription's buffer is full it is not sent.
        channel.trySend(ChangeTransferPayment)
    }
}
