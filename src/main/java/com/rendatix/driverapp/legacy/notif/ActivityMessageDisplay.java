/*
 * Contract for an object that shows a text message with an int size.
 */
package com.rendatix.driverapp.legacy.notif;

public interface ActivityMessageDisplay {

	public void displayMessage(String message, int size);

}
