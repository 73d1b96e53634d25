package com.rendatix.driver.base.ui.screen

// Once the event has been consumed, it will not execute again.
data class Event<T>(private val content: T) {

    /**
     * Becomes true on the first read and is never reset, so each event is delivered only once.
     */
    var hasBeenHandled = false
        private set

    // Returns the content and prevents its use again.
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content without marking it handled, so later getContentIfNotHandled calls still
     * deliver it.
     */
    fun peekContent(): T = content

    /**
     * The same as getContentIfNotHandled, read as a property.
     */
    @get:JvmName("contentIfNotHandledOrNull")
    val contentIfNotHandled: T?
        get() = getContentIfNotHandled()
}
