/*
 * Serves as the entry screen: its two buttons start LoginActivity and PreSignUpActivity, and when
 * it is launched with the boolean extra userForbidden set to true it also shows a forbidden-logout
 * dialog whose single button dismisses it.
 */
package com.rendatix.driverapp.ui.screen.welcome

import android.content.Intent
import android.os.Bundle
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.login.ui.LoginActivity
import com.rendatix.driver.presignup.screen.PreSignUpActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.WelcomeAnalyticsScreenEvents
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.showElkeDialog
import dagger.android.AndroidInjection

class WelcomeActivity : BaseActivity() {

    override val analyticsScreenName = WelcomeAnalyticsScreenEvents.WELCOME

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are ready before the base class
        // sets up.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        setupClickListeners()

        checkExtraMessages()
    }

    private fun checkExtraMessages() {
        // No extras, or no userForbidden key (read as false), means no dialog.
        intent.extras?.run {
            if (getBoolean("userForbidden", false)) {
                showElkeDialog {
                    setTitle(R.string.error_user_logout_forbidden_title)
                    setDescription(R.string.error_user_logout_forbidden_description)

                    setPositiveButton(R.string.error_user_logout_forbidden_button) {
                        it.dismiss()
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Each tap starts a new activity without finishing this one, so going back returns here.
        findViewById<ElkeButton>(R.id.signInButton).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        findViewById<ElkeButton>(R.id.signUpButton).setOnClickListener {
            startActivity(Intent(this, PreSignUpActivity::class.java))
        }
    }
}
