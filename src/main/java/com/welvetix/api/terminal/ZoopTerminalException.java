/*
 * Carries a terminal failure as three codes: a unique id, an API error code and an optional
 * payment processor result, plus optional texts for the app and the terminal.
 * getPaymentFailedJSONObject turns the API error code into a JSON error with localized texts from
 * ParameterStore, falling back to UNDEFINED entries when the code has none.
 */
package com.welvetix.api.terminal;

import com.welvetix.core.ParameterStore;
import com.welvetix.core.ZoopLogger;

import org.json.JSONObject;

public class ZoopTerminalException extends Exception {

	public static final long serialVersionUID = 1L;

	private int uniqueId;

	private int zoopAPIError;

	private int ppResultError; // Opcional, causa final para problema indicado por zoopAPIError

	private String exceptionMessageToShowOnApp = null;

	private String exceptionMessageToShowOnTerminal = null;

	/**
	 * This form leaves the exception message null and ppResultError at 0.
	 */
	public ZoopTerminalException(final int uniqueId, final int zoopAPIError) {

		this.uniqueId = uniqueId;

		this.zoopAPIError = zoopAPIError;

	}

	/**
	 * @param uniqueId id unico interno da aplicaçao para este tipo de catastrofe
	 * @param zoopAPIError codigo de erro da API Zoop
	 * @param ppResultError erro oriundo do payment processor
	 */
	public ZoopTerminalException(final int uniqueId, final int zoopAPIError, final int ppResultError) {

		// The exception message is the unique id as a decimal string.
		super(Integer.toString(uniqueId));

		this.uniqueId = uniqueId;

		this.zoopAPIError = zoopAPIError;

		this.ppResultError = ppResultError;

	}

	public ZoopTerminalException(final int uniqueId, final int zoopAPIError, final int ppResultError, final String message) {

		super(message);

		this.uniqueId = uniqueId;

		this.zoopAPIError = zoopAPIError;

		this.ppResultError = ppResultError;

	}

	public int getUniqueId() {

		return uniqueId;
	}

	public int getZoopAPIError() {

		return zoopAPIError;
	}

	public int getPPResultError() {

		return ppResultError;
	}

	public void addExceptionMessageToShowOnTerminal(final String messageToShowOnTerminal) {

		exceptionMessageToShowOnTerminal = messageToShowOnTerminal;

	}

	public String getExceptionMessageToShowOnTerminal() {

		return exceptionMessageToShowOnTerminal;
	}

	public void addExceptionMessageToShowOnApp(String messageToShowOnApp) {

		exceptionMessageToShowOnApp = messageToShowOnApp;

	}

	public String getExceptionMessageToShowOnApp() {

		return exceptionMessageToShowOnApp;
	}

	/**
	 * Looks up texts under "ZAPIErrMsg/", "ZAPIErrExp/" and "ZAPITerminalMsg/" followed by the
	 * code, for example "ZAPIErrMsg/8781004". When the checkout message is missing, both it and
	 * its explanation come from the UNDEFINED entries. Any JSON failure is logged and yields null.
	 */
	public JSONObject getPaymentFailedJSONObject() {

		try {

			JSONObject error = new JSONObject();

			// The code is stored as a string, not a number.
			error.put("response_code", Integer.toString(zoopAPIError));

			JSONObject toReturn = new JSONObject();

			toReturn.put("error", error);

			String checkoutMessage = ParameterStore.getInstance().getString("ZAPIErrMsg/" + zoopAPIError);

			if (checkoutMessage != null) {

				error.put("i18n_checkout_message", checkoutMessage);

				error.put("i18n_checkout_message_explanation", ParameterStore.getInstance().getString("ZAPIErrExp/" + zoopAPIError));

			} else {

				error.put("i18n_checkout_message", ParameterStore.getInstance().getString("ZAPIErrMsg/UNDEFINED"));

				error.put("i18n_checkout_message_explanation", ParameterStore.getInstance().getString("ZAPIErrExp/UNDEFINED"));

			}

			String terminalDisplay = ParameterStore.getInstance().getString("ZAPITerminalMsg/" + zoopAPIError);

			if (terminalDisplay == null) {

				terminalDisplay = ParameterStore.getInstance().getString("ZAPITerminalMsg/UNDEFINED");

			}

			error.put("i18n_terminal_display", terminalDisplay);

			return error;

		} catch (Exception e) {

			ZoopLogger.logExceptionWithId(677492, e);

			return null;
		}

	}

}
