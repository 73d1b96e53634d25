/*
 * Checks frames one plugin at a time. It is also the plugins' listener, so each plugin answer
 * moves the run on. The object's lock guards all state, and listener calls happen while the lock
 * is held.
 */
package co.galtalor.sdk.domain.processor

/**
 * Runs its plugins one after the other on a frame, each started when the one before it passed; a
 * new execute drops what is left of the frame before.
 */
class GaltalorPipelineImpl<T>(private val listener: GaltalorPipelineListener) :
    GaltalorPipeline<T>, GaltalorPluginListener {
    private val plugins = mutableListOf<GaltalorPlugin<T>>()
    private var data: T? = null
    private var nextPlugin = 0
    private var running = false
    /**
     * Set when a frame arrives mid-run. The next plugin answer then restarts from the first plugin
     * with the newest frame, so when several frames arrive mid-run only the latest is checked.
     */
    private var staleCallback = false

    @Synchronized
    override fun addPlugin(plugin: GaltalorPlugin<T>) {
        plugins.add(plugin)
    }

    @Synchronized
    override fun execute(data: T) {
        this.data = data
        if (running) {
            staleCallback = true
            return
        }
        nextPlugin = 0
        running = true
        runNextPlugin()
    }

    @Synchronized
    override fun onSuccess() {
        if (startPendingFrame()) return
        // Answers that arrive after a run has ended are ignored.
        if (!running) return
        nextPlugin++
        runNextPlugin()
    }

    @Synchronized
    override fun onFailure(type: String) {
        if (startPendingFrame()) return
        if (!running) return
        running = false
        listener.onFailure(type)
    }

    private fun startPendingFrame(): Boolean {
        if (!staleCallback) return false
        staleCallback = false
        nextPlugin = 0
        runNextPlugin()
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun runNextPlugin() {
        // With no plugins, execute reports success at once.
        if (nextPlugin < plugins.size) {
            plugins[nextPlugin].execute(data as T)
        } else {
            running = false
            listener.onSuccess()
        }
    }
}
