/*
 * Starts two Wootric surveys for the current driver, one for each client id and account token pair
 * read from string resources. Each survey is set up on the activity, given the driver's email and
 * onboarding time in seconds, coloured, and then shown.
 */
package com.rendatix.driver.base.report

import androidx.fragment.app.FragmentActivity
import com.rendatix.driver.base.R
import com.rendatix.driver.base.data.store.DriverStore
import com.wootric.androidsdk.Wootric

private const val MILLIS_TO_SECONDS_DIVIDER = 1000

class WootricWrapper(val activity: FragmentActivity,
                     val driverStore: DriverStore) {

    fun startSurvey() {
        with(activity) {
            val surveysData = listOf(
                    Pair(getString(R.string.wootric_nps_client_id), getString(R.string.wootric_nps_account_token)),
                    Pair(getString(R.string.wootric_csat_client_id), getString(R.string.wootric_csat_account_token))
            )
            surveysData.forEach {
                runSurvey(Wootric.init(this, it.first, it.second))
            }
        }
    }

    private fun runSurvey(wootric: Wootric) {
        wootric.apply {
            setEndUserEmail(driverStore.email)
            driverStore.onboardDate?.let {
                // Integer division drops the remainder, so a time of 1500000000123 gives
                // 1500000000. The created-at value is set only when onboardDate is non-null.
                setEndUserCreatedAt(it.time / MILLIS_TO_SECONDS_DIVIDER)
            }
            setSurveyColor(R.color.blue)
            setScoreColor(R.color.info_lighter)
            survey()
        }
    }
}
