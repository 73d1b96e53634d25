/*
 * Selectable cards for the two document choosers. OptionView reads the XML attributes and owns the
 * selected look. Each subclass only inflates its own layout and hands its icon, title and subtitle
 * views to bindOption. bindOption must therefore run after inflation, in the subclass's init.
 */
package co.galtalor.sdk.presentation.flow.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.galtalor.toolkit.R
import co.galtalor.toolkit.databinding.GaltalorDocOptionViewBinding
import co.galtalor.toolkit.databinding.GaltalorSideDocOptionViewBinding

/**
 * A choice card of the document choosers: icon (android:src), title (android:text) and subtitle
 * (android:summary); a selected card is outlined in the primary colour.
 */
abstract class OptionView(context: Context, private val attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * attrs is kept from the constructor so subclasses can call this once their binding exists.
     * Indexes 0 to 2 follow the array's order: src, text, summary.
     */
    protected fun bindOption(icon: ImageView, title: TextView, subtitle: TextView) {
        val attributes = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.src, android.R.attr.text, android.R.attr.summary)
        )
        icon.setImageDrawable(attributes.getDrawable(0))
        title.text = attributes.getText(1)
        subtitle.text = attributes.getText(2)
        attributes.recycle()
        isClickable = true
        // Setting isSelected to false here goes through setSelected, so the unselected background
        // applies from the start.
        isSelected = false
    }

    /**
     * Every selection change, whether from code or the framework, recolours the whole card
     * background: primary when selected, light neutral otherwise.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setBackgroundColor(
            ContextCompat.getColor(context, if (selected) R.color.galtalorPrimary else R.color.color_light_neutral_03)
        )
    }

}

class DocumentOptionView(context: Context, attrs: AttributeSet?) : OptionView(context, attrs) {
    private val binding = GaltalorDocOptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindOption(binding.galtalorDocOptionIcon, binding.galtalorDocOptionTitle, binding.galtalorDocOptionSubtitle)
    }
}

class DocumentSideOptionView(context: Context, attrs: AttributeSet?) : OptionView(context, attrs) {
    private val binding = GaltalorSideDocOptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindOption(
            binding.galtalorSideDocOptionIcon, binding.galtalorSideDocOptionTitle, binding.galtalorSideDocOptionSubtitle
        )
    }
}
