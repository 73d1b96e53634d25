/*
 * Callbacks for a pickup flow. They expose the current order, act on single tasks (check, undo,
 * report a problem) and control the action bar and back navigation.
 */
package com.rendatix.driverapp.legacy.activity.order

import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.model.Task

interface PickupInterface {
    val currentOrder: Order?
    fun undoCheck(task: Task)
    fun startReportingFragment(task: Task)
    fun reportProblem(task: Task, report: Int)
    fun checkPackage(task: Task)
    fun openBag(bagId: String?)
    fun setActionBarTitle(title: String?)
    fun backBar(active: Boolean)
    fun goBack()
}
