/*
 * Handles order-related push codes by waking the app with the raw push extras. The payload class
 * is Push, but onNewPush ignores the parsed value. All the work happens in handlePush, which hands
 * the whole Bundle to AppWaker.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.app.Application
import android.os.Bundle

import com.rendatix.driver.base.model.Push
import com.rendatix.driverapp.legacy.notif.AppWaker
import com.rendatix.driverapp.util.push.PushHandler

private const val NOTIFICATION_CODE_ORDER_OFFER = "ORDER_OFFER"
private const val NOTIFICATION_CODE_ORDER_TAKEN = "ORDER_TAKEN"
private const val NOTIFICATION_CODE_UPDATE_ORDER_PUSH = "UPDATE_ORDER_PUSH"
private const val NOTIFICATION_CODE_UPDATE_ORDER_REQUEST_PUSH = "UPDATE_ORDER_REQUEST_PUSH"
private const val NOTIFICATION_CODE_ORDER_CANCELLED = "ORDER_CANCELLED"
private const val NOTIFICATION_CODE_ORDER_DEALLOCATED = "ORDER_DEALLOCATED"
private const val NOTIFICATION_CODE_ELECTION_WON = "ELECTION_WON"

class WakeOnPushHandler(private val application: Application) :
    PushHandler<Push>(Push::class.java) {

  /**
   * These seven code strings are this handler's acceptable codes: order offers, takes, updates,
   * update requests, cancellations, deallocations and election wins.
   */
  override val acceptableCodes = arrayOf(
      NOTIFICATION_CODE_ORDER_OFFER,
      NOTIFICATION_CODE_ORDER_TAKEN,
      NOTIFICATION_CODE_UPDATE_ORDER_PUSH,
      NOTIFICATION_CODE_UPDATE_ORDER_REQUEST_PUSH,
      NOTIFICATION_CODE_ORDER_CANCELLED,
      NOTIFICATION_CODE_ORDER_DEALLOCATED,
      NOTIFICATION_CODE_ELECTION_WON)

  /**
   * The unparsed extras are forwarded as they are, so AppWaker gets every key the push carried,
   * not just the payload.
   */
  override fun handlePush(extras: Bundle) {
    AppWaker.wakeApp(extras, application)
  }

  /**
   * There is nothing to do with the parsed payload, because waking the app in handlePush covers
   * these codes.
   */
  override fun onNewPush(payload: Push) = Unit
}
