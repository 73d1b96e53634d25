/*
 * Keeps an order, one of its tasks and the current driver incident, and edits the task's Report in
 * place. After each edit the task is written back through the order's current waypoint, so the
 * order must have a current waypoint. Subclasses supply the server side: creating an incident,
 * checking and resolving the report, and the listener for those results.
 */
package com.rendatix.driverapp.legacy.incident;

import android.content.Context;

import com.rendatix.driverapp.legacy.model.DriverIncident;
import com.rendatix.driverapp.legacy.model.DriverIncidentRootCause;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Report;
import com.rendatix.driverapp.legacy.model.Task;

public abstract class BaseIncidentController {
  public static final String INCIDENT_STATUS_ACKNOWLEDGED = "acknowledged";
  public static final String INCIDENT_STATUS_RESOLVED = "resolved";

  private DriverIncident incident;
  protected Order order;
  protected Task task;

  public BaseIncidentController(Order order, Task task) {
    this.order = order;
    this.task = task;
  }

  public Order getOrder() {
    return order;
  }

  public Task getTask() {
    return task;
  }

  public boolean isTaskReported() {
    return task.getReport().isReported();
  }

  /**
   * Stores the message, the server report id and the geofence flag on the task's report.
   * checkReportStatus and setReportResolved later read that id.
   */
  public void reportTask(String reportId, String message, boolean useGeofence) {
    task.getReport().setReported(true);
    task.getReport().setReport(message);
    task.getReport().setReportId(reportId);
    task.getReport().setGeofenceTicket(useGeofence);
    order.getCurrentWaypoint().updateTask(this.task);
  }

  /**
   * Sets the id and message back to empty strings but leaves the geofence flag as it was.
   */
  public void removeTaskReport() {
    task.getReport().setReported(false);
    task.getReport().setReportId("");
    task.getReport().setReport("");
    order.getCurrentWaypoint().updateTask(this.task);
  }

  /**
   * Sets the skipable report.
   */
  public void setSkippableReport() {
    // Replaces any earlier report with a fresh one, so all earlier report fields are lost.
    task.setReport(new Report());
    // canSkip is set only when isBeforeCheckIn() returns false; otherwise the new Report keeps its
    // default.
    if (!order.getCurrentWaypoint().isBeforeCheckIn()) {
      task.getReport().setCanSkip(true);
    }
    task.getReport().setReported(false);
    order.getCurrentWaypoint().updateTask(task);
  }

  public DriverIncident getIncident() {
    return incident;
  }

  public void setIncident(DriverIncident incident) {
    // The incident is also stored on the order, so both objects point to the same incident.
    this.incident = incident;
    order.setCurrentDriverIncident(incident);
  }

  public abstract void createIncident(Context context, DriverIncidentRootCause rootCause, String geofenceBehavior,
                                      CreateIncidentListener createIncidentListener);

  public abstract void checkReportStatus(Context context);

  public abstract void setReportResolved(Context context);
  public abstract void setIncidentStateListener(IncidentStateListener incidentStateListener);
}
