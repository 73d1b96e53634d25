/*
 * Maps numeric transport codes to vehicle kinds: byValue(3) gives VAN, while an unlisted code such
 * as 2 gives null.
 */
package com.rendatix.driver.base.data.model

enum class DriverTransportType(val value: Int, val description: String) {
    MOTORCYCLE(1, "Moto"),
    VAN(3, "Van"),
    CAR(4, "Carro");

    companion object {
        fun byValue(value: Int): DriverTransportType? {
            return DriverTransportType.values().find { it.value == value }
        }
    }
}
