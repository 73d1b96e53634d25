/*
 * Packs a waypoint, optional protocol and optional location into WorkManager input Data, wraps it
 * in a one-time CheckpointWorker request, and reads that Data back into a CheckpointData. The key
 * constants are shared by the writer (workDataBuilder) and the readers (getCheckpointData,
 * getCheckpointPosition), so a key changed on one side must change on the other. When no location
 * was packed, the reader asks the LocationWrapper for the current position instead.
 */
package com.rendatix.driverapp.data.worker.checkpoint

import android.location.Location
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.rendatix.driver.base.data.LocationWrapper
import com.rendatix.driverapp.data.model.CheckpointData
import com.rendatix.driverapp.data.model.Protocol
import com.rendatix.driverapp.legacy.model.Waypoint

/**
 * Shared by every request from newCheckpointWorker, so checkpoint work runs only while a network
 * connection is available.
 */
val constraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()

/**
 * A missing status reads as -1 and yields no receipt fields. For example, status 1 gives index,
 * position, status and date, while status 2 also adds the contact name and id. A missing
 * checkpoint time defaults to the current time in seconds.
 */
suspend fun Data.getCheckpointData(locationWrapper: LocationWrapper): CheckpointData {
    val current = System.currentTimeMillis() / 1000
    val position = getCheckpointPosition(locationWrapper)
    val time = this.getLong(CHECKPOINT_TIME, current)
    val index = this.getInt(CHECKPOINT_INDEX, 0)
    val status = this.getInt(PROTOCOL_STATUS, -1)
    return if (status != -1) {
        // Only status 2 carries the contact name and document
        if (status != 2) {
            CheckpointData(
                index = index,
                pos = position,
                eReceiptStatus = status,
                date = time
            )
        } else {
            CheckpointData(
                index = index,
                pos = position,
                eReceiptStatus = status,
                eReceiptContactName = this.getString(
                    PROTOCOL_CONTACT_NAME
                ),
                eReceiptContactId = this.getString(PROTOCOL_CONTACT_ID),
                date = time
            )
        }
    } else {
        CheckpointData(
            index = index,
            pos = position,
            date = time
        )
    }
}

/**
 * Coordinates are ordered longitude first, then latitude. The result is null only when no
 * longitude was stored and the wrapper also returns no position.
 */
internal suspend fun Data.getCheckpointPosition(locationWrapper: LocationWrapper): CheckpointData.CheckPointDataPosition? {
    // Use the stored position if one was given, otherwise ask for the current one
    return if (this.keyValueMap[POSITION_COORDINATE_LONG] != null) {
        CheckpointData.CheckPointDataPosition(
            coordinates = listOf(
                this.getDouble(POSITION_COORDINATE_LONG, 0.0),
                this.getDouble(POSITION_COORDINATE_LAT, 0.0)
            ),
            speed = this.getFloat(POSITION_SPEED, 0F),
            accuracy = this.getFloat(POSITION_ACCURACY, 0F),
            timestamp = this.getLong(POSITION_TIME, System.currentTimeMillis())
        )
    } else {
        val position = locationWrapper.getCurrentPosition()

        position?.let {
            CheckpointData.CheckPointDataPosition(
                coordinates = listOf(it.longitude, it.latitude),
                speed = it.speed,
                accuracy = it.accuracy,
                timestamp = it.time
            )
        }
    }
}

/**
 * A null protocol or location produces null entries, which the readers treat as absent and fall
 * back to their defaults.
 */
internal fun workDataBuilder(
    point: Waypoint,
    protocol: Protocol?,
    location: Location?,
    timestamp: Long,
    orderId: Int,
    action: String
): Data {
    return workDataOf(
        CHECKPOINT_INDEX to point.index,
        CHECKPOINT_ID to point.id,
        CHECKPOINT_ACTION to action,
        CHECKPOINT_TIME to timestamp,
        PROTOCOL_STATUS to protocol?.status,
        PROTOCOL_CONTACT_NAME to protocol?.name,
        PROTOCOL_CONTACT_ID to protocol?.doc,
        ORDER_ID to orderId,
        POSITION_COORDINATE_LONG to location?.longitude,
        POSITION_COORDINATE_LAT to location?.latitude,
        POSITION_SPEED to location?.speed,
        POSITION_TIME to location?.time,
        POSITION_ACCURACY to location?.accuracy
    )
}

/**
 * The tag is the worker's simple class name, so all checkpoint requests can be queried or
 * cancelled together by that tag.
 */
fun newCheckpointWorker(
    point: Waypoint,
    protocol: Protocol?,
    location: Location?,
    timestamp: Long,
    orderId: Int,
    action: String
): OneTimeWorkRequest = OneTimeWorkRequestBuilder<CheckpointWorker>()
    .setConstraints(constraints)
    .setInputData(
        workDataBuilder(
            point,
            protocol,
            location,
            timestamp,
            orderId,
            action
        )
    )
    .addTag(CheckpointWorker::class.java.simpleName)
    .build()

fun getWorkerSequentiallyJobName(checkpointId: Long): String {
    // For example, id 42 gives "CheckoutOperation 42".
    return "CheckoutOperation $checkpointId"
}

// Server errors and retryable client errors
fun needsReschedule(code: Int): Boolean {
    // For example, 503 and 429 return true, while 404 and 400 return false.
    return code in 500..599
            || code == 428
            || code == 429
            || code == 408
            || code == 410
            || code == 403
}
