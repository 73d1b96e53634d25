/*
 * Lists every file kind. DigitalDocOptions maps its choices onto CNH, CRLV and RG_GENERIC, while
 * the RG step uploads RG_FRONT and RG_BACK.
 */
package co.galtalor.toolkit.core

/**
 * A captured or uploaded file kind. docName prefixes the saved files' names, so no docName may be
 * the start of another.
 */
enum class DocType(val docName: String) {
    CNH("cnh"),
    CRLV("crlv"),
    RG_FRONT("rg_front"),
    RG_BACK("rg_back"),
    RG_GENERIC("rg_generic"),
    GENERIC("generic"),
    LIVENESS_FRAME_SMILE("liveness_smile"),
    LIVENESS_FRAME_SERIOUS("liveness_serious")
}
