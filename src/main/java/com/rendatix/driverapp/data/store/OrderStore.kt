/*
 * Keeps the driver's current order in preferences as a JSON string and reads it back with Gson.
 * clear() wipes that order, the local checkpoint, task and signature tables, and any queued
 * checkpoint work.
 */
package com.rendatix.driverapp.data.store

import android.content.Context
import androidx.work.WorkManager
import com.google.gson.Gson
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driverapp.data.model.Order
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.sqlite.DBCheckpoint
import com.rendatix.driverapp.legacy.sqlite.DBSignature
import com.rendatix.driverapp.legacy.sqlite.DBTask
import javax.inject.Inject

class OrderStore @Inject constructor(
    private val context: Context,
    private val remoteConfigWrapper: FireBaseRemoteConfigWrapper
) {
    fun save(order: Order) {
        UserPref.saveCurrentOrderFromNewModel(context, order)
    }

    /**
     * Returns null when no order string is stored; a stored string that is not valid JSON for
     * Order makes Gson throw instead.
     */
    fun retrieve(): Order? {
        val orderString = UserPref.getCurrentOrderJSONString(context)
        return if (orderString != null) {
            Gson().fromJson(orderString, Order::class.java)
        } else {
            null
        }
    }

    fun clear() {
        UserPref.clearCurrentOrder(context)
        DBCheckpoint(context).cleanTable()
        DBTask(context).cleanTable()
        DBSignature(context).cleanTable()

        val workManager = WorkManager.getInstance(context)

        // Cancellation matches on the worker class's simple name, so only work enqueued with that
        // same tag is cancelled; pruneWork then drops finished, failed and cancelled work records.
        workManager.cancelAllWorkByTag(CheckpointWorker::class.java.simpleName)
        workManager.pruneWork()
    }
}
