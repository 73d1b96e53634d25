/*
 * Resets the device's order queue by dropping the current order saved in user preferences and
 * cleaning the checkpoint and task tables.
 */
package com.rendatix.driverapp.data.usecase.order.resume

import android.content.Context

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.sqlite.DBCheckpoint
import com.rendatix.driverapp.legacy.sqlite.DBTask

import javax.inject.Inject
import javax.inject.Singleton

@DebugOpenClass
@Singleton
class OrderResumeUseCase @Inject constructor(
    val context: Context
) : BaseUseCase() {

    /**
     * Each table is cleaned through a fresh helper built from the held context.
     */
    fun cleanOrderQueue() {
        UserPref.clearCurrentOrder(context)
        DBCheckpoint(context).cleanTable()
        DBTask(context).cleanTable()
    }
}
