/*
 * Two overloads of showMessage; the second also passes a sound file name along with the message
 * and its type.
 */
package com.welvetix.api.terminal;

/**
 * Receives the messages the application shows to the user while the terminal works.
 */
public interface ApplicationDisplayListener {
	void showMessage(String message, TerminalMessageType messageType);

	void showMessage(String message, TerminalMessageType messageType, String soundFileName);
}
