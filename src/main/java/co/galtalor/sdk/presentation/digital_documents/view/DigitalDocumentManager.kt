/*
 * The host activity implements this interface. Fragments use it to swap the visible screen or
 * start another activity without casting to the activity class.
 */
package co.galtalor.sdk.presentation.digital_documents.view

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Navigation a digital-document host activity offers its fragments.
 */
interface DigitalDocumentManager {
    fun onReplaceFragment(fragment: Fragment, tag: String)
    fun onNavigateActivity(intent: Intent)
}
