/*
 * Checked exception that only passes its message to Exception.
 */
package com.rendatix.driverapp.legacy.incident.exceptions;

public class UnauthorizedTicketCreationException extends Exception {

  public UnauthorizedTicketCreationException(String message) {
    super(message);
  }

}
