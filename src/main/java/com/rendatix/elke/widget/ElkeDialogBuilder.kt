/*
 * Collects an optional header image, title, description, up to three buttons and a pre-show hook,
 * then builds and shows an AlertDialog from a custom layout. The setters only store values in
 * nullable fields, and the resource-id overloads resolve the resource at once through the context
 * before delegating to the value overloads. show() inflates the layout and hides each view whose
 * field is still null. It fills the other views, hides the button row when no button was set, runs
 * the hook and then shows the dialog. Calling a setter twice keeps the last value, and no setter
 * clears a field.
 */
package com.rendatix.elke.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.getDrawableCompat
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible
import com.rendatix.library.R

class ElkeDialogBuilder(private val context: Context) {

    private var headerImageProp: Drawable? = null
    private var titleProp: CharSequence? = null
    private var descriptionProp: CharSequence? = null
    /**
     * Each button is stored as its label paired with its click handler, and null keeps that button
     * hidden.
     */
    private var positiveButtonProp: Pair<CharSequence, (DialogInterface) -> Unit>? = null
    private var neutralButtonProp: Pair<CharSequence, (DialogInterface) -> Unit>? = null
    private var negativeButtonProp: Pair<CharSequence, (DialogInterface) -> Unit>? = null
    /**
     * Receives the created dialog after every view is filled and just before it appears.
     */
    private var beforeShowFunction: ((Dialog) -> Unit)? = null

    fun setHeaderImage(@DrawableRes headerImageRes: Int){
        // The !! throws if no drawable is returned for the id, so a bad id fails here and not in
        // show().
        setHeaderImage(context.getDrawableCompat( headerImageRes)!!)
    }

    fun setHeaderImage(headerImage: Drawable){
        headerImageProp = headerImage
    }

    fun setTitle(@StringRes titleRes: Int) {
        // The string is resolved now, so a later configuration change does not update the stored
        // title.
        setTitle(context.getString(titleRes))
    }

    fun setTitle(title: CharSequence) {
        titleProp = title
    }

    fun setDescription(@StringRes descriptionRes: Int) {
        setDescription(context.getString(descriptionRes))
    }

    fun setDescription(description: CharSequence) {
        descriptionProp = description
    }

    fun setPositiveButton(@StringRes textRes: Int, onClick: (dialog: DialogInterface) -> Unit) {
        setPositiveButton(context.getString(textRes), onClick)
    }

    fun setPositiveButton(text: CharSequence, onClick: (dialog: DialogInterface) -> Unit) {
        positiveButtonProp = text to onClick
    }

    fun setNeutralButton(@StringRes textRes: Int, onClick: (dialog: DialogInterface) -> Unit) {
        setNeutralButton(context.getString(textRes), onClick)
    }

    fun setNeutralButton(text: CharSequence, onClick: (dialog: DialogInterface) -> Unit) {
        neutralButtonProp = text to onClick
    }

    fun setNegativeButton(@StringRes textRes: Int, onClick: (dialog: DialogInterface) -> Unit) {
        setNegativeButton(context.getString(textRes), onClick)
    }

    fun setNegativeButton(text: CharSequence, onClick: (dialog: DialogInterface) -> Unit) {
        negativeButtonProp = text to onClick
    }

    fun beforeShow(beforeShown: (Dialog) -> Unit) {
        beforeShowFunction = beforeShown
    }

    fun show() {
        // Inflated with a null parent because the dialog becomes the view's container through
        // setView.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null)
        val dialog = AlertDialog.Builder(context).setView(view).create()
        // The !! assumes the created dialog already has a window, and the background is applied
        // before the dialog is shown.
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)

        view.findViewById<ImageView>(R.id.headerImageView).showOnVisible(headerImageProp) { imageView, headerImage ->
            imageView.setImageDrawable(headerImage)
        }
        view.findViewById<TextView>(R.id.titleTextView).showOnVisible(titleProp) { textView, title ->
            textView.text = title
        }

        view.findViewById<TextView>(R.id.descriptionTextView).showOnVisible(descriptionProp) { textView, description ->
            textView.text = description
        }

        view.findViewById<ElkeButton>(R.id.positiveButton).showOnVisible(positiveButtonProp) { button, propData ->
            button.text = propData.first
            // A click only runs the stored handler with this dialog, and nothing here dismisses
            // the dialog.
            button.setOnClickListener { propData.second(dialog) }
        }

        view.findViewById<ElkeButton>(R.id.neutralButton).showOnVisible(neutralButtonProp) { button, propData ->
            button.text = propData.first
            button.setOnClickListener { propData.second(dialog) }
        }

        view.findViewById<ElkeButton>(R.id.negativeButton).showOnVisible(negativeButtonProp) { button, propData ->
            button.text = propData.first
            button.setOnClickListener { propData.second(dialog) }
        }

        // The row is hidden only when all three buttons are null, so setting even one button, for
        // example neutral alone, keeps the row visible.
        if (positiveButtonProp == null && neutralButtonProp == null && negativeButtonProp == null) {
            view.findViewById<LinearLayout>(R.id.buttonViewGroup).gone()
        } else {
            view.findViewById<LinearLayout>(R.id.buttonViewGroup).visible()
        }

        // Runs after the views are configured, so the hook can override any of them before show().
        beforeShowFunction?.invoke(dialog)

        dialog.show()
    }

    // Hides the view when there is no value, otherwise shows it and applies the value.
    private fun <T: Any, V: View> V.showOnVisible(value: T?, viewChanges: (view: V, value: T) -> Unit){
        // A null value leaves the view gone and skips viewChanges, so the lambda always receives a
        // non-null value.
        if (value == null) gone()
        else {
            visible()
            viewChanges(this, value)
        }
    }
}
