/*
 * A plain enum without fields, ordered DOCUMENT, LIVENESS, ALL.
 */
package co.galtalor.toolkit.flow.core

/**
 * Which captured files GaltaLorToolkit.send uploads; ALL sends documents and liveness frames.
 */
enum class SendType {
    DOCUMENT,
    LIVENESS,
    ALL
}
