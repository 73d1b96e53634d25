/*
 * Shows a manual-capture fallback screen. Its continue button stacks the manual-capture tutorial
 * fragment over the whole activity content when SdkConfig.showDocumentTutorial is set, and
 * otherwise clears the fragment back stack.
 */
package co.galtalor.sdk.presentation.tutorial

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.galtalor.sdk.core.SdkConfig

class ManualCaptureFallbackFragment :
    Fragment(co.galtalor.toolkit.R.layout.galtalor_fragment_manual_capture_fallback) {
    /**
     * Lazy caches the first lookup, so it must first be read after the view exists, as
     * onViewCreated does.
     */
    private val galtalorManualCaptureFallbackContinueButton by lazy {
        view?.findViewById<Button>(co.galtalor.toolkit.R.id.galtalorManualCaptureFallbackContinueButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        galtalorManualCaptureFallbackContinueButton?.setOnClickListener {
            if (SdkConfig.showDocumentTutorial) {
                val fragment = ManualCaptureTutorialFragment.newInstance()
                requireFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .addToBackStack(ManualCaptureTutorialFragment.FRAGMENT_ID)
                    .commit()
            } else {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, which
                // removes this fragment too.
                requireFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    companion object {
        const val FRAGMENT_ID = "ManualCaptureFallbackFragment"
        fun newInstance() = ManualCaptureFallbackFragment()
    }
}
