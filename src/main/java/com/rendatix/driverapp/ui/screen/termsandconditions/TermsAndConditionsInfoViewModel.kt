/*
 * Holds the content, version and category text; reading any of them before it is assigned throws.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import androidx.lifecycle.ViewModel

class TermsAndConditionsInfoViewModel : ViewModel() {

    lateinit var content: String
    lateinit var version: String
    lateinit var category: String
}
