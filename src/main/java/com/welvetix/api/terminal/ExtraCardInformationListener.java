/*
 * Three request callbacks, one per card detail; none carries a value or returns one.
 */
package com.welvetix.api.terminal;

/**
 * Asked for card details that the terminal cannot read and the user types in the application.
 */
public interface ExtraCardInformationListener {
	void cardLast4DigitsRequested();

	void cardExpirationDateRequested();

	void cardCVCRequested();
}
