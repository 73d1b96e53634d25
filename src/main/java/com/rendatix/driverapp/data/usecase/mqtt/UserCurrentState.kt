/*
 * Pairs the two user flags that start's listener checks together before connecting.
 */
package com.rendatix.driverapp.data.usecase.mqtt

data class UserCurrentState(
    val mqttEnable: Boolean,
    val driverAvaliable: Boolean
)
