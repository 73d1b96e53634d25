package com.rendatix.driverapp.legacy.charge.pagarme;

import com.rendatix.driverapp.legacy.charge.enums.ErrorType;

import org.json.JSONObject;

/*
  Listener interface that manages TransactionWatcher communication with PagarmeProvider.
  on very base setup, should be called by TransactionWatcher, and handled by PagarmeProvider.
*/
public interface AsyncTransactionListener {

    /* callback for start transaction request success */
    void transactionStarted();

    /* callback for start transaction request success with result as data object */
    void transactionSuccess(JSONObject object);

    /* callback for start transaction request error with JSONObject error log */
    void transactionError(JSONObject errorLog, ErrorType errorType);

    /* callback for acknowledge/undo-ack success with result as data object */
    void receivedAckResponse(JSONObject errorLog, ErrorType errorType);

    /* callback for acknowledge/undo-ack error with json error log */
    void errorSendingAck(JSONObject errorLog);

    /* callback for when transactionWatcher needs to show a message */
    void showMessage(String message);
}
