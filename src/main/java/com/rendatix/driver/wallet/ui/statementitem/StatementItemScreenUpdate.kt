/*
 * Sealed base type, so a when over its subclasses can be exhaustive without an else branch.
 */
package com.rendatix.driver.wallet.ui.statementitem

sealed class StatementItemScreenUpdate
