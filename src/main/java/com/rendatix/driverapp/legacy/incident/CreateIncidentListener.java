/*
 * Callbacks that receive the HTTP status and raw body of an incident-creation request.
 */
package com.rendatix.driverapp.legacy.incident;

public interface CreateIncidentListener {
  void createIncidentError(int statusCode, byte[] responseBody);
  void createIncidentSuccess(int statusCode, byte[] responseBody);
}
