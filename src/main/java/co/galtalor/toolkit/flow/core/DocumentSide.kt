/*
 * Names a document's two sides, FRONT and BACK, with no further data.
 */
package co.galtalor.toolkit.flow.core

enum class DocumentSide {
    FRONT,
    BACK
}
