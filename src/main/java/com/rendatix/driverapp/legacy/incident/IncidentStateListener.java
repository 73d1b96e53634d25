/*
 * Receives the parsed JSON result of a status check and the outcome of resolving a report.
 */
package com.rendatix.driverapp.legacy.incident;

import org.json.JSONObject;

public interface IncidentStateListener {
  void getRequestSuccess(JSONObject result);
  void getRequestError(JSONObject result);
  void addCommentSuccess();
  void addCommentError(int statusCode, String responseBody);
}
