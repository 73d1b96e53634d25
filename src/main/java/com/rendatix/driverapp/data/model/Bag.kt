/*
 * Groups tasks under one bag, and construction fails unless every task's package names this bag.
 */
package com.rendatix.driverapp.data.model

data class Bag(
    val id: String,
    val tasks: List<Task>
) {
    init {
        check(tasks.all { it.pkg!!.bag == id })
    }

    val isDone = tasks.all { it.isDone }
}
