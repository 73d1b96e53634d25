package com.rendatix.driverapp.ui.screen

data class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    // Returns the content only on the first read, null afterwards.
    val contentIfNotHandled: T?
        get() {
            // Not synchronized, so concurrent first reads could both receive the content.
            return if (hasBeenHandled) {
                null
            } else {
                hasBeenHandled = true
                content
            }
        }

    /**
     * Reads the content without marking it handled.
     */
    fun peekContent(): T = content
}
