/*
 * Builds a card row from an inflated layout, takes its icon and title from XML attributes, and
 * lets callers switch it among a priority, blocked and completed look. The look methods recolor
 * the same child views: the background, the title, the icon and the status badge. For any view
 * they share, the last method called decides its look. The only state carried between calls is the
 * card foreground: setAsBlockedButton stores it in foregroundState, setAsPriorityOption puts it
 * back, and setStateSuccess clears it without storing it.
 */
package co.galtalor.design_system.components

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import co.galtalor.toolkit.databinding.ItemCardViewDigitalDocumentsBinding
import co.galtalor.toolkit.R

internal class CardCustomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var binding: ItemCardViewDigitalDocumentsBinding

    /**
     * Holds the foreground found by the first setAsBlockedButton call that had one. It stays
     * uninitialized until then, which is why the read in setAsPriorityOption checks isInitialized
     * first.
     */
    private lateinit var foregroundState: Drawable

    init {
        // A null attribute set throws IllegalArgumentException, so this view can only be created
        // by inflating it from XML.
        attrs ?: throw IllegalArgumentException("".toString())

        // With attachToRoot set to true, the layout's views become children of this
        // ConstraintLayout before the attributes below are applied to them.
        binding = ItemCardViewDigitalDocumentsBinding.inflate(LayoutInflater.from(context), this, true)

        // Any attribute missing from the XML gives a null drawable or a null string, which leaves
        // the icon empty or the title blank.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CardCustomView)
        binding.imgCardViewDigitalDocument.setImageDrawable(
            attributes.getDrawable(R.styleable.CardCustomView_start_icon_src)
        )
        binding.txtCardViewDigitalDocument.text =
            attributes.getString(R.styleable.CardCustomView_card_text)
        // The TypedArray has to be recycled once reading is done, so nothing reads from attributes
        // after this line.
        attributes.recycle()
    }

    fun setCardTitle(@StringRes stringResource: Int) {
        binding.txtCardViewDigitalDocument.setText(stringResource)
    }

    fun setCardStartIcon(@DrawableRes imageResource: Int) {
        binding.imgCardViewDigitalDocument.setImageResource(imageResource)
    }

    /**
     * Overrides each color that setAsBlockedButton sets on the same views and makes the card
     * focusable and clickable. It leaves the badge text color untouched, so that color stays as
     * setAsBlockedButton or setStateSuccess last set it.
     */
    fun setAsPriorityOption() {
        with(binding) {
            this.customCardViewDigitalDocument.isFocusable = true
            this.customCardViewDigitalDocument.isClickable = true
            this.llCardViewDigitalDocument.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_light_neutral_01
                )
            )
            this.txtCardViewDigitalDocument.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.galtalorTextSecondary
                )
            )
            this.imgCardViewDigitalDocument.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.galtalorPrimary
                )
            )
            // BlendModeColorFilter exists only from API 29 (Q), so older devices use the
            // PorterDuff overload instead. Both tint the badge background with SRC_ATOP, which
            // keeps the drawable's own shape and alpha.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.llPendingOrCompleted.background.colorFilter =
                    BlendModeColorFilter(
                        ContextCompat.getColor(context, R.color.color_light_neutral_03),
                        BlendMode.SRC_ATOP
                    )
            } else {
                this.llPendingOrCompleted.background.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_light_neutral_03),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            // Restores the foreground saved when the card was blocked
            if (this@CardCustomView::foregroundState.isInitialized) {
                this.customCardViewDigitalDocument.foreground = foregroundState
            }

        }
    }

    /**
     * Only PENDING has an effect: it shows the badge with the pending text. DEFAULT changes
     * nothing, so it will not hide a badge that is already shown.
     */
    fun setState(state: State) {
        if (state == State.PENDING) {
            with(binding.llPendingOrCompleted) {
                visibility = View.VISIBLE
                binding.txtPendingOrCompleted.setText(R.string.galtalor_sdk_digital_document_pending)
            }

        }
    }

    /**
     * The listener goes on the inner card view, not on this layout, and it replaces any listener
     * set there earlier.
     */
    fun setCustomOnClickListener(onClick: () -> Unit) {
        binding.customCardViewDigitalDocument.setOnClickListener {
            onClick.invoke()
        }
    }

    /**
     * The foreground is saved before it is cleared so setAsPriorityOption can restore it. Calling
     * this twice keeps the foreground saved the first time.
     */
    fun setAsBlockedButton() {
        with(binding) {
            txtPendingOrCompleted.setTextColor(
                ContextCompat.getColor(context, R.color.color_light_neutral_08)
            )
            this.customCardViewDigitalDocument.foreground?.let { foregroundState = it }
            // Clearing has to come after the save on the line above, or the drawable would be
            // lost.
            this.customCardViewDigitalDocument.foreground = null
            this.llCardViewDigitalDocument.setBackgroundColor(
                ContextCompat.getColor(context, R.color.color_light_neutral_03)
            )
            this.txtCardViewDigitalDocument.setTextColor(
                ContextCompat.getColor(context, R.color.color_light_neutral_07)
            )
            this.imgCardViewDigitalDocument.setColorFilter(
                ContextCompat.getColor(context, R.color.color_light_neutral_07)
            )
            // Uses the same API 29 split as setAsPriorityOption, but with a darker neutral tint on
            // the badge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.llPendingOrCompleted.background.colorFilter =
                    BlendModeColorFilter(ContextCompat.getColor(context, R.color.color_light_neutral_05), BlendMode.SRC_ATOP)
            } else {
                this.llPendingOrCompleted.background.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_light_neutral_05),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    /**
     * The View foreground setter used below exists only from API 23 (M).
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setStateSuccess(context: Context){
        // Colors come from the context passed in, not from the view's own. The foreground is
        // cleared here without being saved, so a later setAsPriorityOption can only restore what
        // an earlier setAsBlockedButton stored.
        with(binding){
            txtPendingOrCompleted.setText(R.string.galtalor_sdk_digital_document_completed)
            txtPendingOrCompleted.setTextColor(
                ContextCompat.getColor(context, R.color.galtalorPrimary)
            )
            txtCardViewDigitalDocument.setTextColor(
                ContextCompat.getColor(context, R.color.color_light_neutral_07)
            )
            imgCardViewDigitalDocument.setColorFilter(
                ContextCompat.getColor(context, R.color.color_light_neutral_07)
            )
            this.customCardViewDigitalDocument.foreground = null
            llCardViewDigitalDocument.setBackgroundColor(
                ContextCompat.getColor(context, R.color.color_light_neutral_03)
            )
            // Swaps in a new badge background drawable, and later tint calls in
            // setAsPriorityOption or setAsBlockedButton act on this new drawable.
            llPendingOrCompleted.setBackgroundResource(R.drawable.shape_card_view_completed)

            // This is the only method that changes the card's stroke color, so the other looks
            // keep whatever stroke this sets.
            customCardViewDigitalDocument.strokeColor = ContextCompat.getColor(context, R.color.color_light_neutral_03)
        }
    }

    enum class State {
        DEFAULT,
        PENDING
    }
}
