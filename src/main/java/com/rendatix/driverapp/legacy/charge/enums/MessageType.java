/*
 * Prompts and states shown through ChargeListener.showMessage: card actions for the user, an error
 * notice, wait states and a fallback.
 */
package com.rendatix.driverapp.legacy.charge.enums;

public enum  MessageType{

    // actions
    ACTION_INSERT_CARD,
    ACTION_ENTER_PIN,
    ACTION_REMOVE_CARD,




    // information
    ERROR,


    WAIT_INITIALIZING,
    WAIT_UPDATING_TABLES,
    WAIT_BLUETOOTH_CONNECTING,
    WAIT_BLUETOOTH_CONNECTED,
    WAIT_PROCESSING,

    UNKNOWN_MESSAGE
}
