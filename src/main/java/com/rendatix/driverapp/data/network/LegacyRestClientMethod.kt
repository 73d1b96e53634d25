/*
 * Maps each HTTP verb LegacyRestClient supports to its request string.
 */
package com.rendatix.driverapp.data.network

enum class LegacyRestClientMethod(val value: String) {
    POST("POST"), GET("GET"), PUT("PUT"), PATCH("PATCH"), DELETE("DELETE");

    companion object {
        /**
         * Exact, case-sensitive match; unknown strings return null.
         */
        fun byValue(value: String): LegacyRestClientMethod? {
            return values().find { it.value == value }
        }
    }
}
