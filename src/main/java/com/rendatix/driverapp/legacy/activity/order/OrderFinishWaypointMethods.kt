package com.rendatix.driverapp.legacy.activity.order

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.worker.checkpoint.getWorkerSequentiallyJobName
import com.rendatix.driverapp.data.worker.checkpoint.newCheckpointWorker
import com.rendatix.driverapp.data.worker.task.newTaskWorker
import com.rendatix.driverapp.legacy.conn.DataMaker
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.data.model.Protocol
import com.rendatix.driverapp.legacy.model.Task
import com.rendatix.driverapp.legacy.model.Waypoint
import com.rendatix.driverapp.legacy.util.StringUtil
import com.rendatix.driverapp.legacy.util.SysUtil
import timber.log.Timber

fun finishSignatureCollection(context: Context, updatedWaypoint: Waypoint, order: Order) {
    // Tasks are queued before the checkout so that, on the same unique chain, they run ahead of
    // the checkout checkpoint.
    addGroupedTasksOnQueue(context, updatedWaypoint, order)
    if (!order.isAutoCheckoutDisabled()) {
        checkout(context, updatedWaypoint, order)
    }
}

/**
 * Método para enfileirar as tasks do waypoint aguardadando o momento do checkin ter sido executado
 *
 * @param context
 * @param waypoint - Waypoint onde as taks serao adicionadas
 * @param order
 */
fun addGroupedTasksOnQueue(context: Context, waypoint: Waypoint, order: Order) {
    val tasksData = mutableListOf<String>()
    val multipleTasks = mutableListOf<Task>()

    // Percorrendo todas as tasks para filtrar as que sao multiplas
    for (task in waypoint.tasks) {
        val protocol = task.protocol
        // Tasks whose protocol status is 2 are grouped into one payload; every other task is sent
        // alone.
        if (protocol.status == 2) {
            multipleTasks.add(task)
        } else {
            tasksData.add(DataMaker.getSingleTask(context, task))
        }
    }

    // Agrupando as taks multiplas em uma task
    if (multipleTasks.isNotEmpty()) {
        // With two single tasks and three grouped ones, this gives three entries: two single and
        // one grouped.
        tasksData.add(
            DataMaker.getMultipleTasks(
                context,
                multipleTasks,
                waypoint.protocol
            )
        )
    }

    // APPEND on a chain named after the waypoint id keeps task and checkpoint jobs for one
    // waypoint in order, each waiting for the one before it.
    WorkManager
        .getInstance(context)
        .beginUniqueWork(
            getWorkerSequentiallyJobName(waypoint.id),
            ExistingWorkPolicy.APPEND,
            newTaskWorker(
                order.id,
                DataMaker.getGroupedTasks(
                    tasksData
                )
            ))
        .enqueue()
}

/**
 * Método para realizar o checkout do waypoint
 *
 * @param context
 * @param point - Waypoint onde será realizado a acao
 * @param order - Order do waypoint selecionado
 */
fun checkout(context: Context, point: Waypoint, order: Order) {
    // The same timestamp is stored on the waypoint and sent with the checkpoint so both agree.
    val currentTime = SysUtil.getCurrentTime(context)
    point.completedAt = currentTime

    // Montando o checkpoint de checkout
    val checkpointData = getCheckpointData(context, point, currentTime, order)
    // On empty or null data the previous completedLocation is kept and only an error is logged;
    // checkout still goes on.
    if (StringUtil.isEmpty(checkpointData)) {
        Timber.e(Exception(context.getString(R.string.message_error_checkpoint_empty, "out")))
    } else {
        point.completedLocation = checkpointData
    }

    // Informando que o waypoint esta com pendencia de finished
    point.isCompletedOffline = true

    // The broadcast goes out before the location lookup, so listeners see the offline completion
    // at once.
    sendBroadcastUpdateOrder(context)
    startNewBackgroundCheckpointWorker(context, "out", point, currentTime, order)
}

/**
 * Método para realizar a operacao de checkin no waypoint informado
 *
 * @param context
 * @param point - Waypoint a ser realizado a operacao
 * @param order - Order que o waypoint está contido
 */
fun checkin(context: Context, point: Waypoint, order: Order) {
    val currentTime = SysUtil.getCurrentTime(context)
    startNewBackgroundCheckpointWorker(context, "in", point, currentTime, order)
}

/**
 * Método para montar o protocolo para ser enviado junto com o checkpoint
 *
 * @param context
 * @param point - Waypoint que deve ter seu protocolo montado
 * @param timestamp - Timestamp a ser utilizado
 * @param order - Deve enviar a order para saber se é pro ou nao
 * @return Protocolo formatado para o checkpoint
 */
fun getCheckpointData(context: Context, point: Waypoint, timestamp: Long, order: Order): String? {
    // Pro orders send a null protocol here.
    var protocol: Protocol? = null
    try {
        // Caso a order nao seja pro irá pegar o protocolo da primeira task, visto que
        // o protocolo é salvo dentro das tasks
        if (!order.isPro) {
            // Throws if a non-pro waypoint has no tasks; the catch then logs it and null is
            // returned.
            val task = point.tasks[0]
            protocol = task.protocol
        }
        // Any exception from building the checkpoint is logged and turned into null instead of
        // being thrown.
        return DataMaker.getCheckpoint(
            context,
            point.index,
            protocol,
            timestamp
        )
    } catch (e: Exception) {
        Timber.e(e)
    }
    return null
}

/**
 * The action is a plain string; receivers must listen for exactly this value.
 */
fun sendBroadcastUpdateOrder(context: Context) {
    context.sendBroadcast(Intent("com.rendatix.update.ORDER_UPDATED"))
}

/**
 * Iniciando o worker responsável pelo envio do checkpoint
 *
 * @param context
 * @param action - Ação que está sendo realizada, checkin/checkout
 * @param point - Waypoint onde o checkpoint será realizado
 * @param timestamp - Timestamp a ser utilizado
 * @param order - Order do waypoint que está sendo executado
 */
fun startNewBackgroundCheckpointWorker(
    context: Context, action: String, point: Waypoint,
    timestamp: Long, order: Order
) {
    // Caso a order nao seja pro irá pegar o protocolo da primeira task, visto que
    // o protocolo é salvo dentro das tasks
    var protocol: Protocol? = null
    // Unlike getCheckpointData, this is not inside a try, so a non-pro waypoint with no tasks
    // throws to the caller.
    if (!order.isPro) {
        val task = point.tasks[0]
        protocol = task.protocol
    }

    // Pegando a ultima localizacao conhecida do usuario
    LocationServices.getFusedLocationProviderClient(context)
        .lastLocation
        .addOnCompleteListener(object : OnCompleteListener<Location?> {
            // Runs asynchronously, after the caller has returned; the work is only enqueued once
            // the location lookup is done.
            override fun onComplete(task: com.google.android.gms.tasks.Task<Location?>) {
                var location: Location? = null

                if (task.isSuccessful) {
                    // The result may be null even on success, as when no last location is known;
                    // the checkpoint is still queued without one.
                    location = task.result
                } else {
                    // A failed lookup does not stop the checkpoint; it is enqueued with a null
                    // location.
                    Timber.e(task.exception, "Can't get location to init checkpoint")
                }

                // Criando o request do preenchimento do checkpoint
                val request = newCheckpointWorker(
                    point, protocol,
                    location, timestamp, order.id, action
                )

                // Adicionando o código acima a fila do checkpoint do waypoint
                WorkManager.getInstance(context)
                    .beginUniqueWork(
                        getWorkerSequentiallyJobName(point.id),
                        ExistingWorkPolicy.APPEND, request
                    ).enqueue()
            }
        })
}
