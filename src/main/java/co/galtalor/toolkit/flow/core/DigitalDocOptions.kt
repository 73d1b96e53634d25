/*
 * Also converts option lists to ordinals and back for intents, and validates a requested list.
 */
package co.galtalor.toolkit.flow.core

import co.galtalor.toolkit.core.DocType

/**
 * The documents offered on the document choice screen, each with the DocType it is captured or
 * uploaded as. Carried in intents as ordinals.
 */
enum class DigitalDocOptions(val docType: DocType) {
    CNH(DocType.CNH),
    CRLV(DocType.CRLV),
    RG(DocType.RG_GENERIC)
}

/**
 * An empty list means no restriction: every document is offered.
 */
fun validateDigitalDocOptions(options: List<DigitalDocOptions>?): List<DigitalDocOptions> =
    if (options.isNullOrEmpty()) DigitalDocOptions.values().toList() else options.distinct()

/**
 * Java callers see this as digitalDocOptionsToIntArrayList; [RG, CNH] becomes [2, 0].
 */
@JvmName("digitalDocOptionsToIntArrayList")
fun toIntArrayList(options: List<DigitalDocOptions>): ArrayList<Int> =
    options.mapTo(ArrayList()) { it.ordinal }

/**
 * Ordinals must be 0..2; any other value throws ArrayIndexOutOfBoundsException.
 */
fun toDigitalDocOptionsList(ordinals: List<Int>): List<DigitalDocOptions> =
    ordinals.map { DigitalDocOptions.values()[it] }
