/*
 * Link success event with no data: any two instances are equal and share the class hash.
 */
package com.rendatix.driver.presignup.screen.dgd.arch

class LinkDriverSuccess : DriverGetDriverEvents() {
    override fun equals(other: Any?): Boolean {
        return other is LinkDriverSuccess
    }

    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }
}
