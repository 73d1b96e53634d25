/*
 * Wraps the NullPointerException that publish catches from the Paho client, keeping it as the
 * cause.
 */
package com.rendatix.driverapp.data.usecase.mqtt

class ServiceNotStartedException(npe: NullPointerException) :
    Exception(
        "Mqtt service has not started. For more info check the issue in https://github.com/eclipse/paho.mqtt.android/issues/183",
        npe
    )
