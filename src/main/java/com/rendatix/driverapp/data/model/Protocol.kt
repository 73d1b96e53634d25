package com.rendatix.driverapp.data.model

data class Protocol(
    val status: Int = 0,
    val name: String? = null,
    val doc: String? = null
) {
    companion object {
        val STATUS_SUCCESS = 2
    }

    /**
     * Only status 2 counts as success; the default 0 does not.
     */
    val isSuccess get() = status == STATUS_SUCCESS
}
