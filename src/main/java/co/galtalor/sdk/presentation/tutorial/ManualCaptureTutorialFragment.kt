/*
 * Shows the manual-capture tutorial screen, whose continue button pops every entry off the
 * fragment back stack and so dismisses this fragment along with any fragments stacked beneath it.
 */
package co.galtalor.sdk.presentation.tutorial

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ManualCaptureTutorialFragment : Fragment(co.galtalor.toolkit.R.layout.galtalor_fragment_manual_capture_tutorial) {

    /**
     * The lookup goes through view, so the lazy value is valid only if it is first read after the
     * view is created.
     */
    private val galtalorManualCaptureTutorialContinueButton by lazy {
        view?.findViewById<Button>(co.galtalor.toolkit.R.id.galtalor_manual_capture_tutorial_continue_button)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        galtalorManualCaptureTutorialContinueButton?.setOnClickListener {
            requireFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        const val FRAGMENT_ID = "ManualCaptureTutorialFragment"
        fun newInstance() = ManualCaptureTutorialFragment()
    }
}
