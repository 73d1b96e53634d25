/*
 * StartFlowHandler and SendActivity switch over it exhaustively, so a new constant must be mapped
 * in both.
 */
package co.galtalor.toolkit.flow.core

/**
 * COMPLETE walks document, liveness and sending; DOC and LIVENESS one of them and sending.
 */
enum class Flow {
    COMPLETE,
    DOC,
    LIVENESS
}
