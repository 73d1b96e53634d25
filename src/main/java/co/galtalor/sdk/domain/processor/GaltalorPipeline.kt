/*
 * Frame-check contracts: a pipeline runs its plugins in order and reports to its
 * GaltalorPipelineListener, while each plugin reports its own verdict to a GaltalorPluginListener.
 */
package co.galtalor.sdk.domain.processor

/**
 * A chain of checks run on each frame: the frame passes when every plugin passes, in the order the
 * plugins were added, and fails at the first plugin that fails.
 */
interface GaltalorPipeline<T> {
    fun addPlugin(plugin: GaltalorPlugin<T>)
    fun execute(data: T)
}

/**
 * One check of a pipeline; it answers its listener once per execute, from any thread.
 */
interface GaltalorPlugin<T> {
    fun execute(data: T)
}

interface GaltalorPipelineListener {
    fun onSuccess()
    fun onFailure(type: String)
}

interface GaltalorPluginListener {
    fun onSuccess()
    fun onFailure(type: String)
}
