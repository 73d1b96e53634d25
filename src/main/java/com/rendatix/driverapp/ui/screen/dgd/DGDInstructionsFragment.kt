/*
 * Shows the instructions screen and lets the driver copy the referral code. Dagger injects the
 * content view in onCreate. onViewCreated then registers it as an observer of this fragment's
 * lifecycle and wires up the copy button. The button reads the code from the referralCode text
 * view, puts it on the clipboard as plain text, and shows a long toast.
 */
package com.rendatix.driverapp.ui.screen.dgd

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.DGDInstructionsScreenAnalytics
import com.rendatix.elke.widget.button.ElkeButton

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class DGDInstructionsFragment : BaseFragment() {

    @Inject
    lateinit var contentView: DGDInstructionsContentView

    override val analyticsScreenName: DGDInstructionsScreenAnalytics =
        DGDInstructionsScreenAnalytics.DGDInstructionsScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, where the lateinit contentView is first read.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_dgd_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(contentView)

        setupViews()
    }

    private fun setupViews() {
        // The code is read from the TextView rather than from the content object, so a click
        // copies whatever text is on screen at that moment, even before data has loaded.
        view!!.findViewById<ElkeButton>(R.id.btnCopyReferralCode).setOnClickListener {
            val referralCode = view!!.findViewById<TextView>(R.id.referralCode)
            copyReferralCodeToClipboard(referralCode.text.toString())
            Toast.makeText(activity, getString(R.string.text_toast_copied_referral_code), Toast.LENGTH_LONG).show()
        }
    }

    private fun copyReferralCodeToClipboard(referralCode: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label string is only the clip's description; the referral code itself is the clip
        // text.
        val clip = ClipData.newPlainText(getString(R.string.text_referral_code_label), referralCode)
        clipboard.setPrimaryClip(clip)
    }

    companion object {
        fun newInstance(): DGDInstructionsFragment = DGDInstructionsFragment()
    }
}
