/*
 * Flags that tell the statement list footer which of its states to show.
 */
package com.rendatix.driver.wallet.data.model

data class StatementListFooter(
    val showLoadMoreButton: Boolean = false,
    val loadingMoreRecords: Boolean = false,
    val showEmptyText: Boolean = false
)
