/*
 * Each requested document points to its choice screen option; GENERIC has none, so
 * StartFlowHandler drops it.
 */
package co.galtalor.toolkit.flow.core

/**
 * The document a host asks for.
 */
enum class Doc(internal val digitalDocOption: DigitalDocOptions?) {
    RG(DigitalDocOptions.RG),
    CNH(DigitalDocOptions.CNH),
    CRLV(DigitalDocOptions.CRLV),
    GENERIC(null)
}
