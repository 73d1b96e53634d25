/*
 * Classifies statements, charges and record edges from the financial statements query into display
 * categories, each with an icon, a label, an amount formatter and a details flag.
 * getStatementForDriverFinancialStatementsQuery derives a key and a type from the item's class,
 * and byMatchingKey resolves them to an entry. The remaining getters read the date, amount,
 * identifier and event id from the same three classes, returning null for any other class.
 */
package com.rendatix.driver.wallet.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import apollo.wallet.DriverFinancialStatementsQuery
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driver.wallet.R

/**
 * matchingKey is compared case-insensitively with a derived key, and the GENERIC_CREDIT and
 * GENERIC_DEBIT keys also serve as the type fallback.
 */
enum class StatementType(
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
    val matchingKey: String,
    val valueParser: (value: String?) -> String,
    val hasDetails: Boolean,
) {
    ROUTE(
        icon = R.drawable.ic_wallet_pin,
        description = R.string.route,
        matchingKey = "Rota",
        valueParser = { creditValueParser(it) },
        hasDetails = true
    ),
    INDICATION(
        icon = R.drawable.ic_gift,
        description = R.string.indication,
        matchingKey = "DriverGetDriver",
        valueParser = { creditValueParser(it) },
        hasDetails = false
    ),
    BONUS(
        icon = R.drawable.ic_money_bonus,
        description = R.string.route,
        matchingKey = "Promoção",
        valueParser = { creditValueParser(it) },
        hasDetails = true
    ),
    GENERIC_CREDIT(
        icon = R.drawable.ic_money_circle_2,
        description = R.string.credit,
        matchingKey = "CREDIT",
        valueParser = { creditValueParser(it) },
        hasDetails = false
    ),
    TRUNK_RENT(
        icon = R.drawable.ic_bau_closed,
        description = R.string.trunk_rent,
        matchingKey = "Aluguel",
        valueParser = { debitValueParser(it) },
        hasDetails = false
    ),
    WEEKLY_TRANSFER(
        icon = R.drawable.ic_wallet_arrow_down,
        description = R.string.weekly_transfer,
        matchingKey = "Tarifa do repasse",
        valueParser = { debitValueParser(it) },
        hasDetails = false
    ),
    GENERIC_DEBIT(
        icon = R.drawable.ic_money_circle_1,
        description = R.string.debit,
        matchingKey = "DEBIT",
        valueParser = { debitValueParser(it) },
        hasDetails = false
    ),
    /**
     * Fallback for missing or unmatched keys: its zero icon and description refer to no resource,
     * and its parser returns the raw value, or an empty string for null.
     */
    UNKNOWN(
        icon = 0,
        description = 0,
        matchingKey = "UNKNOWN",
        valueParser = { it ?: "" },
        hasDetails = false
    );

    companion object {

        /**
         * Null is formatted as an amount with no sign, while any other value is formatted and then
         * prefixed with a minus and a space.
         */
        fun debitValueParser(value: String?): String {
            return if (value == null)
                "".formatToCurrency()
            else
                "- %s".format(value.formatToCurrency())
        }

        fun creditValueParser(value: String?): String {
            return value?.formatToCurrency() ?: "".formatToCurrency()
        }

        /**
         * A key match wins over the type. For example, key "aluguel" with type "CREDIT" gives
         * TRUNK_RENT, an unmatched key with type "DEBIT" gives GENERIC_DEBIT, and a null key gives
         * UNKNOWN.
         */
        private fun byMatchingKey(key: String?, type: String?): StatementType {
            if (key == null)
                return UNKNOWN

            val byKey: StatementType? = StatementType
                .values()
                .find { it.matchingKey.lowercase() == key.lowercase() }

            if (byKey != null)
                return byKey

            return when (type) {
                GENERIC_CREDIT.matchingKey -> GENERIC_CREDIT
                GENERIC_DEBIT.matchingKey -> GENERIC_DEBIT
                else -> UNKNOWN
            }
        }

        /**
         * Items of any other class leave the key null and therefore map to UNKNOWN.
         */
        fun getStatementForDriverFinancialStatementsQuery(data: Any): StatementType {
            var key: String? = null
            var type: String? = null

            when (data) {
                is DriverFinancialStatementsQuery.Statement -> {
                    // The origin's raw value takes priority, and the description is used only when
                    // origin is null.
                    key = data.origin()?.rawValue() ?: data.description()
                    type = data.type().rawValue()
                }
                is DriverFinancialStatementsQuery.Charge -> {
                    key = data.description()
                    // A charge whose description matches no entry is treated as a debit.
                    type = GENERIC_DEBIT.matchingKey
                }
                is DriverFinancialStatementsQuery.Edge -> {
                    // Edges have no description, so a node with a bonus maps to BONUS and any
                    // other node, including a null one, maps to ROUTE.
                    key = if (data.node()?.hasBonus() == true) BONUS.matchingKey else ROUTE.matchingKey
                    type = GENERIC_CREDIT.matchingKey
                }
            }

            return this.byMatchingKey(key, type)
        }

        /**
         * Each class keeps its date in a different field, and a null edge node gives null.
         */
        fun getDateForDriverFinancialStatementsQuery(data: Any): String? {
            return when (data) {
                is DriverFinancialStatementsQuery.Statement -> data.dateDisplay()
                is DriverFinancialStatementsQuery.Charge -> data.dateShort()
                is DriverFinancialStatementsQuery.Edge -> data.node()?.dateShort()
                else -> null
            }
        }

        fun getValueForDriverFinancialStatementsQuery(data: Any): String? {
            return when (data) {
                is DriverFinancialStatementsQuery.Statement -> data.value()
                is DriverFinancialStatementsQuery.Charge -> data.totalValue()
                is DriverFinancialStatementsQuery.Edge -> data.node()?.totalValue()
                else -> null
            }
        }

        /**
         * Only record edges have an identifier, which is the node's pk after "#", so a null node
         * gives "#0".
         */
        fun getIdentifierForDriverFinancialStatementsQuery(data: Any): String? {
            return when (data) {
                is DriverFinancialStatementsQuery.Statement -> null
                is DriverFinancialStatementsQuery.Charge -> null
                is DriverFinancialStatementsQuery.Edge -> "#%d".format(data.node()?.pk() ?: 0)
                else -> null
            }
        }

        /**
         * Only an edge with a node can yield an event id, and every other case returns null.
         */
        fun getStatementEventId(data: Any): Int? {
            return when (data) {
                is DriverFinancialStatementsQuery.Statement -> null
                is DriverFinancialStatementsQuery.Charge -> null
                is DriverFinancialStatementsQuery.Edge -> data.node()?.accountingEventId()
                else -> null
            }
        }
    }
}
