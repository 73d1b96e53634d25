/*
 * Lists the wallet's analytics screen identifiers, each carrying the string value reported for
 * that screen.
 */
package com.rendatix.driver.wallet.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class WalletAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    STATEMENT_LIST("statement_list"),
    PERIODS_LIST("periods_list"),
    STATEMENT_ITEM_DETAILS("statement_item_details")
}
