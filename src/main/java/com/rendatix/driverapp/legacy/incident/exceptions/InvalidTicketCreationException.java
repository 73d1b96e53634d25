/*
 * Checked exception that carries only a message and adds no fields.
 */
package com.rendatix.driverapp.legacy.incident.exceptions;

public class InvalidTicketCreationException extends Exception {

  public InvalidTicketCreationException(String message) {
    super(message);
  }

}
