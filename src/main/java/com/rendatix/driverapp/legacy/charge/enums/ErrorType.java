/*
 * Failure reasons for ChargeListener.paymentFailed, grouped by the existing comments into SDK
 * faults, card and transaction errors, and app-side outcomes such as waiting on another charge or
 * a cancel on the app or the terminal. UNKNOWN_ERROR is the default.
 */
package com.rendatix.driverapp.legacy.charge.enums;

public enum ErrorType {

    /*
        SDK error codes
     */
    CONNECTION_ERROR,
    TERMINAL_COMMUNICATION_ERROR,
    UNEXPECTED_SDK_ERROR,
    SDK_INVALID_OPERATION_ORDER,



    /*
        Specific ZooP codes
     */
    UNSUPPORTED_CARD_TYPE,
    CARD_DOES_NOT_SUPPORT_DEBIT_TRANSACTIONS,
    CARD_DOES_NOT_SUPPORT_CREDIT_TRANSACTIONS,
    CARD_MALFUNCTION,
    CARD_REMOVED,
    LAST_4_DIGITS_DONT_MATCH,
    CVC_DIGITS_DONT_MATCH,
    EXPIRATION_DATE_DIGITS_DONT_MATCH,
    MISSING_EXTRA_CARD_INFORMATION,
    CARD_NOT_INSERTED_TIMEOUT,
    INVALID_CARD_APPLICATION,
    INVALID_TRANSACTION,
    TRANSACTION_NOT_APPROVED,
    CHARGE_LESS_THAN_MINIMUM_VALUE,
    CHARGE_MORE_THAN_MAXIMUM_VALUE,
    INVALID_PIN,
    TRANSACTION_ACK_FAILURE,
    SELLER_NOT_ACTIVE,

    /**
     * These follow the card group without a heading and cover encryption keys, timeouts, operation
     * sequence, EMV tables and pinpad keys.
     */
    INVALID_ENCRYPTION_KEY,
    TIMEOUT,
    INVALID_OPERATION_SEQUENCE,
    INVALID_EMV_TABLES,
    INVALID_PINPAD_KEYS,



    /*
        APP's error codes
     */
    WAITING_FOR_ANOTHER_CHARGE_TO_FINISH,
    INTERNAL_APP_ERROR,
    CANCELED_BY_USER_ON_APP,
    CANCELED_BY_USER_ON_TERMINAL,

    // default
    UNKNOWN_ERROR
}
