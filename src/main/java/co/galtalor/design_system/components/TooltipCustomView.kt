/*
 * Inflates a tooltip layout into this ConstraintLayout and sets its text from the
 * custom_tooltip_text XML attribute. setCustomToolTipText can later replace that text with a
 * string resource.
 */
package co.galtalor.design_system.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import co.galtalor.toolkit.databinding.TooltipCustomViewBinding
import co.galtalor.toolkit.R

internal class TooltipCustomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var binding: TooltipCustomViewBinding

    init {
        binding = TooltipCustomViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // A null attrs is allowed here: no attribute is found, the text becomes null, and the
        // tooltip shows blank.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TooltipCustomView)

        binding.tooltipTextView.text =
            attributes.getString(R.styleable.TooltipCustomView_custom_tooltip_text)

        attributes.recycle()
    }

    fun setCustomToolTipText(@StringRes stringResource: Int){
        binding.tooltipTextView.setText(stringResource)
    }
}
