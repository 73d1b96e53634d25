/*
 * Checked exception with no-message and message constructors that adds no state.
 */
package com.rendatix.driverapp.legacy.exception;

public class LatLngException extends Exception {
	private static final long serialVersionUID = -361433218742840546L;

	public LatLngException() {
		super();
	}

	public LatLngException(final String msg) {
		super(msg);
	}
}
