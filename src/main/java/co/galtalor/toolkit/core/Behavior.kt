/*
 * A single-method contract the host implements to supply its BehaviorItems.
 */
package co.galtalor.toolkit.core

/**
 * Supplied by the host through GaltaLorToolkit.addBehaviorManager; read when each flow starts.
 */
interface Behavior {
    fun getAllItems(): BehaviorItems
}
