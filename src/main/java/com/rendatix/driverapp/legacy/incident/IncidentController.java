/*
 * Sends incident requests for the order and task held by the base class through RendatixRestClient
 * and hands the results to listeners. createIncident builds a JSON body from the task id and root
 * cause. It adds the last known position when fine-location permission is granted and a fix
 * exists, then posts the body once through requestIncidentCreation to the CreateIncidentListener
 * passed in. checkReportStatus and setReportResolved both use the task report's id, so they assume
 * reportTask stored one. They report through the IncidentStateListener set by
 * setIncidentStateListener; with none set, results are only logged.
 */
package com.rendatix.driverapp.legacy.incident;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.model.DriverIncidentRootCause;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class IncidentController extends BaseIncidentController {

  private static final String TAG = IncidentController.class.getSimpleName();

  /**
   * Set through setIncidentStateListener; it may stay null, and every callback checks for that.
   */
  private IncidentStateListener incidentStateListener;

  public IncidentController(Order order, Task task) {
    super(order, task);
  }

  @Override
  public void createIncident(Context context, DriverIncidentRootCause rootCause, String rootCauseType,
                             CreateIncidentListener createIncidentLister) {
    final JSONObject postBody = new JSONObject();
    try {
      postBody.put("task", this.task.getId());
      postBody.put("root_cause_code", rootCause.getKey());
      // The third argument is sent unchanged as root_cause_type.
      postBody.put("root_cause_type", rootCauseType);
    } catch (Exception e) {
      Timber.e(e);
    }

    // Without fine-location permission the body is posted at once with no position.
    if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED) {
      requestIncidentCreation(context, postBody, createIncidentLister);
    } else {
      FusedLocationProviderClient fusedLocationProviderClient = LocationServices
          .getFusedLocationProviderClient(context);
      // getLastLocation can complete with a null location, for example when no fix is cached; the
      // success branch then posts without a position.
      com.google.android.gms.tasks.Task<Location> locationTask = fusedLocationProviderClient.getLastLocation();
      locationTask
              .addOnSuccessListener(location -> {
                if (location != null) {
                  try{
                    final JSONObject postBodyPosition = new JSONObject();
                    // Coordinates are sent as strings, not JSON numbers, for example "12.5" rather
                    // than 12.5.
                    postBodyPosition.put("longitude", String.valueOf(location.getLongitude()));
                    postBodyPosition.put("latitude", String.valueOf(location.getLatitude()));
                    postBody.put("position", postBodyPosition);
                  } catch (Exception e){
                    Timber.e(e);
                  }
                }
                // Success and failure each post exactly once, so every path that requests a
                // location still sends the incident.
                requestIncidentCreation(context, postBody, createIncidentLister);
              })
              .addOnFailureListener(e->{
                Timber.e(e);
                // A failed location lookup still creates the incident, just without a position.
                requestIncidentCreation(context, postBody, createIncidentLister);
              });
    }
  }

  /**
   * The URL is built from the order id, and the result is passed to the listener given to
   * createIncident, not to incidentStateListener.
   */
  private void requestIncidentCreation(Context context, JSONObject postBody, CreateIncidentListener createIncidentLister){
    RendatixRestClient.post(context,
            context.getString(R.string.url_create_incident, this.order.getId()),
            postBody.toString(),
            new AsyncHttpResponseHandler() {
              @Override
              public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (createIncidentLister != null) {
                  createIncidentLister.createIncidentSuccess(statusCode, responseBody);
                } else {
                  Timber.d("Create IncidentController Listener is null.");
                }
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (createIncidentLister != null) {
                  createIncidentLister.createIncidentError(statusCode, responseBody);
                } else {
                  Timber.d("Create IncidentController Listener is null.");
                }
              }
            });
  }

  @Override
  public void checkReportStatus(Context context) {
    // The GET is posted to the main looper and runs on a later loop pass, not inside this call.
    Handler refresh = new Handler(context.getMainLooper());
    refresh.post(new Runnable() {
      @Override
      public void run() {
        RendatixRestClient.get(context,
            context.getString(R.string.url_check_incident,
                IncidentController.this.order.getId(),
                IncidentController.this.task.getReport().getReportId()),
            new AsyncHttpResponseHandler() {
              @Override
              public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response;
                Log.d(TAG, "getRequest success");
                try {
                  // A null or non-JSON success body throws here, and the listener is then not
                  // called at all, unlike the failure path, which always calls it.
                  response = new JSONObject(new String(responseBody, "UTF-8"));
                  if (incidentStateListener != null) {
                    incidentStateListener.getRequestSuccess(response);
                  } else {
                    Log.w(TAG, "getRequest success but no listener added.");
                  }
                } catch (Exception e) {
                  Timber.e(e);
                }
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // When the error has no body, or one that isn't JSON, the listener gets an empty
                // JSONObject.
                JSONObject response = new JSONObject();
                try {
                  if (responseBody != null) {
                    String str = new String(responseBody, "UTF-8");
                    try {
                      response = new JSONObject(str);
                    } catch (JSONException e) {
                      Timber.e(e);
                    }
                    // The raw body is logged as an error even when it parsed as JSON.
                    Timber.e(new Exception("Check report status error: " + str));
                  }
                  if (incidentStateListener != null) {
                    incidentStateListener.getRequestError(response);
                  } else {
                    Log.w(TAG, "getRequest error but no listener added.");
                  }
                } catch (Exception e) {
                  Timber.e(e);
                }
              }
            });
      }
    });
  }

  @Override
  public void setReportResolved(Context context) {
    JSONObject newComment = new JSONObject();
    try {
      // The id must parse as an int. With an empty id, parseInt throws before either put runs, so
      // the body sent is "{}".
      newComment.put("incident", Integer.parseInt(this.task.getReport().getReportId()));
      newComment.put("message", context.getString(R.string.text_report_resolved_by_driver));

    } catch (Exception e) {
      Timber.e(e);
    }
    // The close request is an HTTP DELETE that carries a JSON body; its outcome is reported
    // through the addComment callbacks.
    RendatixRestClient.delete(context,
        context.getString(R.string.url_close_incident, this.order.getId()),
        newComment.toString(),
        new AsyncHttpResponseHandler() {

      @Override
      public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
          Log.d(TAG, "addComment success");
          if (incidentStateListener != null) {
            incidentStateListener.addCommentSuccess();
          } else {
            Log.w(TAG, "addComment call success but no listener added.");
          }
        } catch (Exception e) {
          Timber.e(e);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.e(TAG, "addComment error");
        // The error body reaches the listener as UTF-8 text, or as an empty string when there is
        // no body.
        String str = "";
        try {
          if (responseBody != null) {
            str = new String(responseBody, "UTF-8");
          }
        } catch (Exception e) {
          Timber.e(e);
        }
        if (incidentStateListener != null) {
          incidentStateListener.addCommentError(statusCode, str);
        } else {
          Log.w(TAG, "addComment call success but no listener added.");
        }
      }
    });
  }

  @Override
  public void setIncidentStateListener(IncidentStateListener incidentStateListener) {
    this.incidentStateListener = incidentStateListener;
  }
}
