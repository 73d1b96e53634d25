/*
 * The void counterpart of TerminalPaymentListener: success and failure each carry a JSONObject,
 * with abortability updates in between.
 */
package com.welvetix.api.terminal;

import org.json.JSONObject;

/**
 * Told how a void ends, and whether the user can still abort it.
 */
public interface VoidTransactionListener {
	void voidTransactionSuccessful(JSONObject response);

	void voidTransactionFailed(JSONObject error);

	void currentVoidTransactionCanBeAbortedByUser(boolean canBeAborted);
}
