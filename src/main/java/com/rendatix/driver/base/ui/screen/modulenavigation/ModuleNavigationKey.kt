/*
 * Constant string keys for module navigation: home, offer, transfer payment and order.
 */
package com.rendatix.driver.base.ui.screen.modulenavigation

const val MODULE_NAVIGATION_KEY_HOME = "Home"
const val MODULE_NAVIGATION_KEY_OFFER = "Offer"
const val MODULE_NAVIGATION_KEY_TRANSFER_PAYMENT = "TransferPayment"
const val MODULE_NAVIGATION_KEY_ORDER = "Order"
