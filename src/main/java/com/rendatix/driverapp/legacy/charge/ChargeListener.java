/*
 * Callbacks a charge flow reports through: messages tagged by MessageType, split and cancel
 * requests, invalid operations, final success or failure with payment info, and whether the user
 * may abort.
 */
package com.rendatix.driverapp.legacy.charge;

import com.rendatix.driverapp.legacy.charge.enums.ErrorType;
import com.rendatix.driverapp.legacy.charge.enums.MessageType;

import org.json.JSONObject;

public interface ChargeListener {

    void showMessage(MessageType type, String message);
    void splitCharge();
    void cancelCharge();
    void invalidOperation();
    void paymentFailed(JSONObject paymentInfo, ErrorType errorType, int errorId);
    void paymentSuccessful(JSONObject paymentInfo);
    void currentChargeCanBeAbortedByUser(boolean canBeAborted);
}
