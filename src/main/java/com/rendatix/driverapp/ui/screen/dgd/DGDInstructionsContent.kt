/*
 * Wraps the query's screen data as loadable content that exposes the title, description and
 * referral code strings.
 */
package com.rendatix.driverapp.ui.screen.dgd

import apollo.dgd.DGDInstructionsScreenQuery

import com.rendatix.driver.base.ui.screen.arch.loading.LoadingContent

class DGDInstructionsContent(
    data: DGDInstructionsScreenQuery.DgdInstructionsScreen
) : LoadingContent {

    /**
     * Each property reads its query field on first access and caches the result.
     */
    val description: String by lazy { data.description() }
    val title: String by lazy { data.title() }
    val code: String by lazy { data.referralCode() }
}
