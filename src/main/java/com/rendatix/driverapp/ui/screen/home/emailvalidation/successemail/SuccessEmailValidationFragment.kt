/*
 * Shows a confirmation screen once a validation email has been resent, where the confirm button
 * finishes the host activity. The open-email button depends on the packages returned by
 * getPackagesForEmail: if that list is empty the button is hidden, and otherwise a tap opens a
 * bottom sheet of those packages. The sheet's trailing callback also finishes the activity.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.successemail

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendatix.driver.base.os.getPackagesForEmail
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailAnalyticsScreenEvents
import com.rendatix.driverapp.util.views.BottomSheetIntentDialog
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.gone

class SuccessEmailValidationFragment : BaseFragment() {

    override val analyticsScreenName = EmailAnalyticsScreenEvents.RESEND_EMAIL_SUCCESS

    /**
     * Assigned only in initializePackagesForEmail, so reading it before onViewCreated throws.
     */
    private lateinit var packagesForEmail: List<ResolveInfo>

    companion object {
        fun newInstance() = SuccessEmailValidationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_success_email_validation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run here rather than in onCreateView because it reaches the layout through view!!,
        // which stays null until onCreateView has returned.
        initializePackagesForEmail()
        view.findViewById<ElkeButton>(R.id.successEmailButton).setOnClickListener {
            activity!!.finish()
        }
    }

    private fun initializePackagesForEmail() {
        val packageManager: PackageManager = context!!.packageManager
        packagesForEmail = packageManager.getPackagesForEmail()

        // With no matching packages the button is hidden and gets no click listener, so no empty
        // sheet can be opened.
        if (packagesForEmail.isEmpty()) {
            val openEmailButton = view!!.findViewById<ElkeButton>(R.id.openEmailButton)
            openEmailButton.gone()
        } else {
            // The click handler queries the package manager again instead of reusing
            // packagesForEmail, so the sheet lists the packages found at tap time.
            view!!.findViewById<ElkeButton>(R.id.openEmailButton).setOnClickListener {
                BottomSheetIntentDialog(
                    context = context!!,
                    packages = context!!.packageManager.getPackagesForEmail()
                ) {
                    activity!!.finish()
                }.show()
            }
        }
    }
}
