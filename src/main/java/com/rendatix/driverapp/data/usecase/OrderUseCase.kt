/*
 * Keeps the driver's current order in three places (the currentOrder field, OrderStore and a
 * LiveData) and updates it as bags are confirmed, unconfirmed or reported. A bag edit replaces the
 * matching tasks of the store waypoint, rebuilds the order through updateWayPoint, then hands it
 * to saveOrder, which writes the field and the store at once and sets the LiveData on the main
 * context. Backend calls load, refresh or finish the order. A refresh copies reports from the
 * stored tasks onto the fresh order before saving it, and a 4xx reply clears the store.
 * currentOrder must be loaded before the bag methods or callClearOrder run, since they read it
 * with !!.
 */
package com.rendatix.driverapp.data.usecase

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driverapp.data.model.FinishOrder
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.data.model.Protocol
import com.rendatix.driverapp.data.model.Task
import com.rendatix.driverapp.data.model.Waypoint
import com.rendatix.driverapp.data.network.OrderService
import com.rendatix.driverapp.data.store.OrderStore
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@DebugOpenClass
@Singleton
class OrderUseCase @Inject constructor(
        private val orderStore: OrderStore,
        private val orderService: OrderService,
        private val driverStore: DriverStore
) : BaseUseCase() {

    var currentOrder: Order? = null
        protected set

    private val orderLiveData = MutableLiveData<Order?>()
    val orderData: LiveData<Order?> = orderLiveData

    /**
     * Mirrors the stored order, possibly null, into the field and the LiveData; setting value
     * directly means this must run on the main thread.
     */
    fun updateOrder() {
        orderStore.retrieve().also {
            currentOrder = it
            orderLiveData.value = it
        }
    }

    /**
     * Only memory and LiveData are cleared; OrderStore keeps its copy.
     */
    fun clearOrder() {
        currentOrder = null
        orderLiveData.value = null
    }

    /**
     * Runs in the coroutine scope inherited from BaseUseCase; the Deferred fails if
     * updateOrderTasksByBagId throws.
     */
    fun confirmBag(bagId: String): Deferred<Unit> = async {
        saveOrder(updateOrderTasksByBagId(bagId, ::copyWithCheckedPackage))
    }

    fun unconfirmBag(bagId: String): Deferred<Unit> = async {
        saveOrder(updateOrderTasksByBagId(bagId, ::copyWithUncheckedPackage))
    }

    /**
     * Each task carrying the bag gets a protocol built from reportAckId and is marked done, like a
     * confirmed bag.
     */
    fun reportProblem(bagId: String, reportAckId: Int): Deferred<Unit> = async {
        saveOrder(updateOrderTasksByBagId(bagId) { it.copy(protocol = Protocol(reportAckId), isDone = true) })
    }

    fun callClearOrder(onSuccess: (Boolean) -> Unit, onError: (Int, Throwable) -> Unit) {
        orderService.fetchOrder(currentOrder!!.id, {
            // A missing driver turns into the text "null", which counts as another driver unless
            // driverId also reads "null".
            val isSameDriver = driverStore.driverId == it.driver?.id.toString()
            val shouldClear = it.isFinished || !isSameDriver
            // The stored order is cleared only when it is finished or belongs to another driver;
            // onSuccess receives true when it was cleared.
            if (shouldClear) {
                // Only the store is cleared here; currentOrder and the LiveData keep the order
                // until clearOrder runs.
                orderStore.clear()
            }
            onSuccess(shouldClear)
        }, onError)
    }

    @Throws(NullPointerException::class)
    suspend fun updateOrderFromBackendAsync(): Response<Order> {
        val order = orderStore.retrieve() ?: throw NullPointerException("User does not have any current order to be updated")
        return orderService.loadOrderAsync(order.id.toString()).also { response ->
            val updatedOrder: Order? = response.body()
            // A 5xx reply or an empty body leaves the store untouched; currentOrder and the
            // LiveData are never refreshed here, and the response is returned in every case.
            when {
                response.isSuccessful && updatedOrder != null -> {
                    persistReports(updatedOrder, order)
                    orderStore.save(updatedOrder)
                }
                response.code() in 400..499 -> orderStore.clear()
            }
        }
    }

    @Throws(NullPointerException::class)
    suspend fun loadOrder(): Response<Order> {
        val order = orderStore.retrieve() ?: throw NullPointerException("User does not have any current order to be updated")
        return orderService.loadOrderAsync(order.id.toString())
    }

    suspend fun finishOrder(orderId: String): Response<FinishOrder> = orderService.finishOrder(orderId)

    /**
     * Waypoints are matched by index and tasks by id, and the report is written onto the new
     * order's task objects. Old tasks with no match, and waypoints with null task lists, are
     * skipped.
     */
    private fun persistReports(newOrder: Order, oldOrder: Order) {
        for (waypoint in oldOrder.waypoints) {
            val newWaypoint = newOrder.waypoints.find { it.index == waypoint.index }
            val oldTasks = waypoint.tasks
            val newTasks = newWaypoint?.tasks
            if (oldTasks != null && newTasks != null) {
                for (task in oldTasks) {
                    newTasks.find { it.id == task.id }?.report = task.report
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun saveOrder(newOrder: Order) {
        currentOrder = newOrder
        orderStore.save(newOrder)
        // The LiveData update is posted to the main context so the background bag methods can call
        // this.
        launch(CoroutineContextObject.coroutineProvider.main) {
            orderLiveData.value = newOrder
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun updateOrderTasksByBagId(bagId: String, block: (Task) -> Task): Order {
        // The store waypoint must have tasks and every task a pkg, otherwise a
        // NullPointerException is thrown.
        val storeTasks = currentOrder!!.getStoreWaypoint().tasks!!
        val tasks = storeTasks.map { if (it.pkg!!.bag == bagId) block(it) else it }
        // Example: for bags A, A, B and bagId A, the first two tasks are replaced and B is kept;
        // an unknown bagId throws IllegalStateException before anything is saved.
        check(storeTasks.any { it.pkg!!.bag == bagId }) { "Must have at least on bag with id $bagId" }
        return updateWayPoint(currentOrder!!, currentOrder!!.getStoreWaypoint().copy(tasks = tasks))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun copyWithCheckedPackage(task: Task) = task.copy(
            protocol = task.protocol.copy(status = Order.TASK_ACK_STATUS_SUCCESS),
            isDone = true
    )

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun copyWithUncheckedPackage(task: Task) = task.copy(
            protocol = Protocol(),
            isDone = false
    )

    private fun updateWayPoint(order: Order, waypoint: Waypoint): Order {
        // Matched by id; the check fails when no waypoint matches, since indexOfFirst gives -1.
        val wIndex = order.waypoints.indexOfFirst { it.id == waypoint.id }
        check(wIndex >= 0 && wIndex < order.waypoints.size)
        val ordersList = order.waypoints.toMutableList()
        ordersList[wIndex] = waypoint
        return order.copy(waypoints = ordersList.toList())
    }
}
