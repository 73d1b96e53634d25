/*
 * A step indicator for the flow manager. The icon and label are read once from the layout's XML
 * attributes in init. After that, setting state restyles the label colour, the icon opacity and
 * the spacer image together.
 */
package co.galtalor.sdk.presentation.flow.manager.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import co.galtalor.toolkit.R
import co.galtalor.toolkit.databinding.GaltalorFlowStepBinding

/**
 * One step of the flow manager: its icon (android:src) and name (android:text), drawn as the
 * current step (ENABLE), a later one (DISABLE) or a finished one (PASS).
 */
class FlowStepView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = GaltalorFlowStepBinding.inflate(LayoutInflater.from(context), this, true)

    var state: State = State.DISABLE
        set(value) {
            field = value
            // Only DISABLE turns the view disabled; ENABLE and PASS both count as enabled.
            isEnabled = value != State.DISABLE
            binding.galtalorFlowStepText.setTextColor(ContextCompat.getColor(context, value.color))
            // A later step's icon is dimmed to 40% opacity; current and finished steps are fully
            // opaque.
            binding.galtalorFlowStepIcon.alpha = if (value == State.DISABLE) DISABLED_ALPHA else 1f
            // The spacer shows the pass drawable only once the step is PASS; current and later
            // steps show the pending one.
            binding.galtalorFlowStepSpacer.setImageResource(
                if (value == State.PASS) R.drawable.ic_flow_step_pass else R.drawable.ic_flow_step_pending
            )
        }

    /**
     * The value goes straight into the icon's layout width and height, truncated to whole pixels,
     * so 48.7 becomes 48; nothing here converts it.
     */
    var iconSizeInSdp: Float = 0f
        set(value) {
            field = value
            binding.galtalorFlowStepIcon.layoutParams = binding.galtalorFlowStepIcon.layoutParams.apply {
                width = value.toInt()
                height = value.toInt()
            }
        }

    init {
        // Indexes 0 and 1 follow this array's order, src then text; a missing attribute gives a
        // null drawable or text.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        binding.galtalorFlowStepIcon.setImageDrawable(attributes.getDrawable(0))
        binding.galtalorFlowStepText.text = attributes.getText(1)
        attributes.recycle()
        // Assigning through the setter applies the DISABLE styling at once; the field's default
        // value alone never runs the setter.
        state = State.DISABLE
    }

    enum class State(val color: Int) {
        ENABLE(R.color.galtalorPrimary),
        DISABLE(R.color.color_light_neutral_05),
        PASS(R.color.galtalorTextSecondary)
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
