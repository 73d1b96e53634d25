/*
 * Serializable result with a status code, where status 2 means success; the factory builds one
 * with name and doc null.
 */
package com.rendatix.driverapp.data.model

import java.io.Serializable

data class Protocol(
    var status: Int = 0,
    var name: String? = null,
    var doc: String? = null
) : Serializable {
    companion object {
        val STATUS_SUCCESS = 2

        @JvmStatic
        fun generateSuccessfulProtocol() = Protocol(STATUS_SUCCESS)
    }

    val isSuccess get() = status == STATUS_SUCCESS
}
