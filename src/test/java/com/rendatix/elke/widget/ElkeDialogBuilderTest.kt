/*
 * Shows a dialog through showElkeDialog with only a title and a positive button. It checks that
 * the description and the negative button stay hidden, that one click runs the button's action
 * once, and that the button then stops taking clicks.
 */
package com.rendatix.elke.widget

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.library.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ElkeDialogBuilderTest {

    @Test
    fun dialogShowsOnlyTheGivenPartsAndItsButtonRunsOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set on the activity before setup creates its views, because AppCompat
            // views need an AppCompat theme when they are inflated.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup().get()
        var clicks = 0

        showElkeDialog(activity) {
            setTitle("Entrega concluída")
            setPositiveButton("Continuar") { clicks++ }
        }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Entrega concluída", dialog.findViewById<TextView>(R.id.titleTextView).text)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.descriptionTextView).visibility)
        // No negative button was given, so it must stay hidden rather than show an empty button.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.negativeButton).visibility)
        val positive = dialog.findViewById<ElkeButton>(R.id.positiveButton)
        assertEquals("Continuar", positive.text)

        // performClick returns true only when a click listener ran, and clicks going to 1 shows
        // the action ran exactly once.
        assertTrue(positive.performClick())
        assertEquals(1, clicks)
        // the click blocks further taps until the button is drawn again
        assertFalse(positive.isClickable)
    }
}
