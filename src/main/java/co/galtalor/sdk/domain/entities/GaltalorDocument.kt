package co.galtalor.sdk.domain.entities

import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.flow.core.DocumentSide
import java.io.Serializable

/**
 * A document request: which document and which side is captured.
 */
class GaltalorDocument @JvmOverloads constructor(
    val docType: DocType,
    val documentSide: DocumentSide = DocumentSide.FRONT
) : Serializable
