package com.rendatix.driver.base.ui.recyclerview

/**
 * This interface constrains the holder method that must be implemented
 */
interface Binder<T> {
    /**
     * Called on each bind, including when a recycled holder gets a new item.
     */
    fun bind(data: T)
}
