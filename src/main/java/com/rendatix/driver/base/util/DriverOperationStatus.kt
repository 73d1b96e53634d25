/*
 * Maps each driver operation state to its status text and looks a constant up by that text.
 */
package com.rendatix.driver.base.util

enum class DriverOperationStatus(val status: String) {
    ENABLED("habilitado"),
    INCOMPLETE_REGISTER("cadastro_incompleto"),
    ON_QUEUE("na_fila"),
    TERMINATED("rescindido"),
    DISABLED("desabilitado"),
    INACTIVE("inativo"),
    BLOCKED("bloqueado"),
    INCONSISTENT("inconsistente");

    companion object {
        /**
         * Compares each constant's text exactly, case included, and returns null when no text
         * matches.
         */
        fun byStatus(status: String): DriverOperationStatus? {
            for (s in DriverOperationStatus.values()) {
                if (s.status == status) {
                    return s
                }
            }
            return null
        }
    }
}
