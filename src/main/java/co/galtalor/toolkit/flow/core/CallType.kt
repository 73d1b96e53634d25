/*
 * StartFlowHandler opens the document choice screen with FLOW.
 */
package co.galtalor.toolkit.flow.core

/**
 * FLOW: the screen is one step of a flow; INDIVIDUAL: a single request whose result goes straight
 * back to the host. Carried in intents as its ordinal.
 */
enum class CallType {
    FLOW,
    INDIVIDUAL
}
