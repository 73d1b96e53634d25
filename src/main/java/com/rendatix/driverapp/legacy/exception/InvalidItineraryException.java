/*
 * Checked exception whose only constructor passes a caller-supplied message to Exception.
 */
package com.rendatix.driverapp.legacy.exception;

public class InvalidItineraryException extends Exception{

	public InvalidItineraryException(final String msg){
		super(msg);
	}
}
