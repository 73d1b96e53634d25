/*
 * Exception for a failed JSON request. Its message is the numeric error code as text, and it keeps
 * the HTTP status and a response normalized to the shape {"error": {...}}. The constructor fills
 * in a missing response_code and the three i18n text fields from ZoopUtils, keyed by
 * response_code, and toString prints the status together with the error object.
 */
package com.welvetix.core;

import org.json.JSONObject;

/**
 * Error from an HTTP JSON request, carrying the status code and an "error" response object.
 */
public final class ZoopException extends Exception {

	private int statusCode;
	private JSONObject response;
	/**
	 * The object held under response's "error" key, so changes to it show up in response too.
	 */
	private JSONObject error;

    public ZoopException(int errorCode, int statusCode, JSONObject response) {
    	super(Integer.toString(errorCode) );
    	this.statusCode = statusCode;
    	this.response = response;
		try {
			// Make sure the response wraps its details in an "error" object
			if (response != null) {
				// Example: {"msg":"x"} becomes {"error":{"msg":"x"}} and then gains response_code
				// "677810" and the i18n fields.
				if (!this.response.has("error")) {
					error = this.response;
					this.response = new JSONObject();
					this.response.put("error", error);
				} else {
					// Throws if "error" is not a JSON object. The catch then logs it, leaving
					// error null and the text fields unset.
					error = this.response.getJSONObject("error");
				}
			} else {
				error = new JSONObject();
				error.put("response_code", "677811");
				this.response = new JSONObject();
				this.response.put("error", error);
			}

			// A response_code that is already present is kept, so the server's code drives the
			// text lookups below.
			if (!error.has("response_code")) {
				error.put("response_code", "677810");
			}
			if (!error.has("i18n_checkout_message")) {
			  error.put("i18n_checkout_message", ZoopUtils.getLabel(error.getString("response_code")));
			}
			if (!error.has("i18n_checkout_message_explanation")) {
			  error.put("i18n_checkout_message_explanation", ZoopUtils.getDescription(error.getString("response_code")));
			}
			if (!error.has("i18n_terminal_display")) {
			  error.put("i18n_terminal_display", ZoopUtils.getTerminalText(error.getString("response_code")));
			}
		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677456, e);
		}

    }

    public final JSONObject getResponseBody() {
    	return response;
    }
    
    /**
     * Returns the same object as getResponseBody.
     */
    public final JSONObject getResponse() {
    	return response;
    }
    
    public final int getStatusCode() {
    	return statusCode;
    }
    
	@Override
	public final String toString() {
		try {
			StringBuffer tmp = new StringBuffer();
			tmp.append("Error on ZoopSessionHTTPJSONResponseException");
			tmp.append("\nUser message: " + this.getMessage());
			tmp.append("\nHTTP status code: " + statusCode);
			if (this.error != null) {
			  tmp.append("JSON Response: \n" + error.toString(5));
			}
			return tmp.toString(); 
		} catch (Exception e) {
			ZoopLogger.logExceptionWithId(677334, e);
			return null;
		}
	}
}
