/*
 * Selects the document the flow manager starts on.
 */
package co.galtalor.sdk.domain.entities

/**
 * The document step of the flow manager; CHOOSE lets the user pick the document first.
 */
enum class GaltalorDocumentStep {
    CHOOSE,
    CNH,
    CRLV,
    RG,
    GENERIC
}
