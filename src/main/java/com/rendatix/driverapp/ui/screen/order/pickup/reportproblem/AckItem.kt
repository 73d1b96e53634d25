/*
 * Wraps an Ack for the problem list, exposing only its label as row text.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem

import com.rendatix.driverapp.legacy.model.Ack

data class AckItem(
        private val ack: Ack
) {

    val text = ack.label

}
