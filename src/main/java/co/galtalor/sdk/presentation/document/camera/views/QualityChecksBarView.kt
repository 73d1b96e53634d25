/*
 * Inflates the checks-bar layout into this FrameLayout on creation. Attaching to this view as
 * parent makes the layout's views its children; the view has no logic of its own.
 */
package co.galtalor.sdk.presentation.document.camera.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import co.galtalor.toolkit.databinding.GaltalorTestStepBinding

/**
 * The row of the document checks (position, lightness, brightness, sharpness).
 */
class QualityChecksBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        GaltalorTestStepBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
