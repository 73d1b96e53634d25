package com.rendatix.driverapp.ui.screen.diagnostic

import android.os.Bundle
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.base.BaseActivity

/**
 * Host for the diagnostic screen; the fragment casts its context to this type in onAttach, so it
 * must be attached only here.
 */
class DiagnosticActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diagnostic_activity)
    }
}
