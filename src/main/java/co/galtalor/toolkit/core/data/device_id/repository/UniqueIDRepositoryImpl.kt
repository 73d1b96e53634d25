/*
 * A process-wide holder: initialize must run before getInstance, which otherwise throws
 * IllegalStateException.
 */
package co.galtalor.toolkit.core.data.device_id.repository

import android.content.Context
import co.galtalor.toolkit.core.data.device_id.datasource.UniqueIDDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the installation id off the main thread and hands it to the callback on the main thread.
 */
class UniqueIDRepositoryImpl private constructor(
    private val dataSource: UniqueIDDataSource,
    private val dispatcher: CoroutineDispatcher
) {
    fun getUniqueId(context: Context, callback: (String) -> Unit) {
        // Starts on Main, moves only the preference read to dispatcher with withContext, and
        // returns to Main to invoke callback, so callback may touch views.
        CoroutineScope(Dispatchers.Main).launch {
            callback(withContext(dispatcher) { dataSource.getUniqueId() })
        }
    }

    companion object {
        private var instance: UniqueIDRepositoryImpl? = null

        /**
         * Replaces any existing instance; callers still holding the old one keep using it.
         */
        fun initialize(dataSource: UniqueIDDataSource, dispatcher: CoroutineDispatcher) {
            instance = UniqueIDRepositoryImpl(dataSource, dispatcher)
        }

        fun getInstance(): UniqueIDRepositoryImpl =
            instance ?: throw IllegalStateException("UniqueIDRepositoryImpl not initialized")
    }
}
