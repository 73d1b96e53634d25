/*
 * A sealed root type, so a `when` over its subclasses can be exhaustive.
 */
package com.rendatix.driver.wallet.ui.statementlist

sealed class StatementListScreenUpdate
