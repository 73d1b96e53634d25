/*
 * After a connection failure, paymentFailed is called on the charge's own thread, not on the
 * caller's.
 */
package com.welvetix.api.terminal;

import org.json.JSONObject;

/**
 * Told how a charge ends and what it needs from the user along the way.
 */
public interface TerminalPaymentListener {
	void paymentSuccessful(JSONObject receipt);

	void paymentFailed(JSONObject error);

	void paymentAborted();

	void cardholderSignatureRequested();

	void currentChargeCanBeAbortedByUser(boolean canBeAborted);

	void signatureResult(int result);
}
