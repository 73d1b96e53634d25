/*
 * Waits for support to act on a driver's incident report, showing a ten-minute countdown and a
 * step indicator that turns blue as the incident is acknowledged and then resolved. Status arrives
 * two ways: a broadcast whose notification message is incident JSON, and IncidentStateListener
 * callbacks after the host activity polls once a minute. Both paths end in updateIncidentStatus,
 * which redraws through fillScreen. The host must be an IncidentActivityOld, which owns the
 * incident, report text, sound and report flags. A resolved status clears the reported flag, stops
 * polling and the countdown, and plays an alert.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;
import com.rendatix.driverapp.legacy.base.DeviceVibrator;
import com.rendatix.driverapp.legacy.incident.IncidentStateListener;
import com.rendatix.driverapp.legacy.model.DriverIncident;
import com.rendatix.driverapp.legacy.model.Notification;
import com.rendatix.elke.widget.ElkeDialogBuilder;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class IncidentWaitingFragment extends Fragment implements IncidentStateListener {
    private static final String TAG = "IncidentWaitingFragment";

    /**
     * Length of the on-screen countdown: 600000 ms is ten minutes, shown as 10:00 at its start.
     */
    private static final long INCIDENT_MAX_WAITING_TIME = 600000;
    /**
     * Period of the status poll: 60000 ms, one minute; the first poll runs with no delay.
     */
    private static final long INCIDENT_POLLING_INTERVAL = 60000;

    /**
     * Action the receiver listens for; public so other code can send matching broadcasts.
     */
    public static final String BROADCAST_DRIVER_INCIDENT_UPDATE = "com.rendatix.BROADCAST_DRIVER_INCIDENT_UPDATE";

    /**
     * Host activity, cast in onActivityCreated; it is null before then, which is why
     * stopCheckReportStatus checks for null while the other helpers assume it is set.
     */
    private IncidentActivityOld activity;

    private ScreenHolder holder;
    /**
     * Kept so fillReportResolved can cancel the countdown before it reaches onFinish.
     */
    private CountDownTimer countDownTimer;

    /**
     * Handles incident updates pushed as broadcasts. The intent must carry a Serializable extra
     * named notification whose message is incident JSON, either a single object or a wrapper with
     * an objects array. A missing extra, a value of another type, or malformed JSON throws inside
     * the try and is only logged, leaving the screen unchanged.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null test comes first so equals is never called on a null action.
            if ((intent.getAction() == null) || !intent.getAction().equals(BROADCAST_DRIVER_INCIDENT_UPDATE)) {
                return;
            }

            try {
                final Notification notification = (Notification) intent.getSerializableExtra("notification");
                JSONObject incidentJson = new JSONObject(notification.getMessage());
                updateIncidentStatus(incidentJson);
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    };

    /**
     * Registers against the host activity, so it must run after activity is assigned; onDestroy
     * undoes it.
     */
    private void registerReceiver() {
        if (receiver != null) {
            IntentFilter intent = new IntentFilter();
            intent.addAction(BROADCAST_DRIVER_INCIDENT_UPDATE);
            activity.registerReceiver(receiver, intent);
        }
    }

    private void unregisterReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    /**
     * Daemon Timer that drives the one-minute poll; it is created, cancelled and nulled only
     * inside runnables posted to the UI thread.
     */
    private Timer checkReportStatus;

    private boolean logCommentSuccessWhenPossible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_zendesk_waiting, container, false);
        holder = new ScreenHolder(rootView);
        // Lets onCreateOptionsMenu add the incident_waiting menu with its address action.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException for any other host, so this fragment can only live
        // inside IncidentActivityOld.
        activity = (IncidentActivityOld) getActivity();

        registerReceiver();

        activity.backBar(false);

        activity.setActionBarTitle(getString(R.string.title_fragment_report_waiting_response));

        // Routes the activity's status and comment callbacks to this fragment's
        // IncidentStateListener methods.
        activity.setIncidentListener(this);

        // Countdown and polling start whenever onActivityCreated runs; startCheckReportStatus
        // cancels any earlier Timer first, so only one poll schedule exists at a time.
        startChronometer(INCIDENT_MAX_WAITING_TIME);

        startCheckReportStatus();

        // Draws the incident the activity already holds, so the screen is filled before the first
        // poll answers.
        fillScreen(activity.getIncident());

        holder.buttonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSkip();
            }
        });

        holder.buttonResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Silences the resolved alert before the activity handles the response.
                activity.stopSoundAndVibration();
                activity.setReportResponse();
            }
        });

        if (logCommentSuccessWhenPossible) {
            logCommentSuccessWhenPossible = false;
        }
    }

    /**
     * After detaching, reflection sets the framework Fragment's private mChildFragmentManager
     * field to null. If the running platform has no field by that name or refuses access, the
     * exception is logged and detaching still completes.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            Timber.e(e);
        } catch (IllegalAccessException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown stops the broadcast receiver, then the poll, then any sound or vibration,
        // before the superclass runs.
        unregisterReceiver();
        stopCheckReportStatus();
        activity.stopSoundAndVibration();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts a fixed key and value into the saved state before the superclass writes its own
        // entries; nothing here reads them back.
        String workaround = "WORKAROUND_FOR_BUG_19917_KEY";
        String bug = "WORKAROUND_FOR_BUG_19917_VALUE";
        outState.putString(workaround, bug);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.incident_waiting, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the address item is handled here; the returned result still comes from the
        // superclass.
        if (item.getItemId() == R.id.action_address) {
            activity.showAddress();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called with the poll result; a null response is logged as an error and the screen stays as
     * it was.
     */
    @Override
    public void getRequestSuccess(JSONObject response) {
        if (response == null) {
            Exception exception = new Exception("IncidentController getRequestSuccess has no response.");
            Timber.e(exception);
            return;
        }

        updateIncidentStatus(response);
    }

    /**
     * Poll failures are only logged; the countdown and the next scheduled poll carry on.
     */
    @Override
    public void getRequestError(JSONObject response) {
        try {
            Exception ex = new Exception("IncidentController get status error");
            Timber.e(ex);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * A successful comment closes the whole screen: closeSupportScreen resets the report and
     * finishes the activity.
     */
    @Override
    public void addCommentSuccess() {
        try {
            closeSupportScreen();
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * A 403 means the server sent back the incident itself: the body is expected to look like
     * {"errors":{"incident":{...}}}, and that incident redraws the screen. If that body does not
     * parse, or any other code arrives, the close-incident error message is shown instead.
     */
    @Override
    public void addCommentError(int code, String error) {
        if (code == 403) {

            try {

                JSONObject response = new JSONObject(error);
                JSONObject incidentJson = response.getJSONObject("errors").getJSONObject("incident");
                DriverIncident incident = MainApplication.gson.fromJson(incidentJson.toString(), DriverIncident.class);
                fillScreen(incident);

            } catch (Exception ex) {
                Timber.e(ex);
                activity.showMessage(R.string.message_error_close_incident);
            }

        } else {
            try {
                activity.showMessage(R.string.message_error_close_incident);
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * Accepts either a list response such as {"objects":[{...}]}, of which only the first incident
     * is used, or a bare incident object. For a resolved status it passes the resolution's public
     * description to the activity, clears the reported flag so the next poll tick stops the Timer,
     * and starts the resolved alert. Because fillScreen runs first and shows the skip button for
     * resolved incidents, fillReportResolved then hides it again, leaving only the response
     * button.
     */
    private void updateIncidentStatus(final JSONObject response) {
        try {
            JSONObject incidentJson;

            JSONArray incidentsJson = response.optJSONArray("objects");
            if (incidentsJson != null) {
                // An empty objects array throws here, and the whole update is only logged.
                incidentJson = incidentsJson.getJSONObject(0);
            } else {
                incidentJson = response;
            }

            DriverIncident incident = MainApplication.gson.fromJson(incidentJson.toString(), DriverIncident.class);

            fillScreen(incident);

            if ("resolved".equalsIgnoreCase(incident.getStatus())) {
                try {
                    // A missing resolution throws inside this inner try, so the response, flag
                    // change and alert are skipped while the redrawn screen stays.
                    activity.setIncidentResponse(incident.getResolution().getPublicDescription());
                    activity.setIncidentReported(false);
                    fillReportResolved();
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Asks before giving up on support; only the Yes button calls skipReport, and both buttons
     * close the dialog.
     */
    public void confirmSkip() {
        ElkeDialogBuilder alert = new ElkeDialogBuilder(activity);
        alert.setDescription(R.string.dialog_message_cancel_report);
        alert.setTitle(R.string.dialog_title_cancel_report);
        alert.setNeutralButton(R.string.dialog_button_no, dialog -> {
            dialog.dismiss();
            return null;
        });
        alert.setPositiveButton(R.string.dialog_button_yes, dialog -> {
            skipReport();
            dialog.dismiss();
            return null;
        });
        alert.show();
    }

    private void skipReport() {
        activity.setReportResolved();
    }

    /**
     * Resets the report state in the activity before finishing it, so the reset happens while the
     * activity is still live.
     */
    private void closeSupportScreen() {
        activity.setReportReset();
        activity.finish();
    }

    /**
     * Posts to the UI thread so creating or replacing the Timer never interleaves with
     * stopCheckReportStatus, which posts there too. Any earlier Timer is cancelled and purged
     * first. The task runs on the Timer's background thread: while the activity says the incident
     * is reported it asks the activity to check status, otherwise it stops the schedule.
     */
    private void startCheckReportStatus() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (checkReportStatus != null) {
                        checkReportStatus.cancel();
                        checkReportStatus.purge();
                        checkReportStatus = null;
                    }

                    checkReportStatus = new Timer(true);

                    // Delay 0 runs the first check at once; later runs follow about one interval
                    // after the previous run started.
                    checkReportStatus.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (activity.isIncidentReported()) {
                                activity.checkReportStatus();
                            } else {
                                stopCheckReportStatus();
                            }
                        }
                    }, 0L, INCIDENT_POLLING_INTERVAL);// 60.000 ms = a cada 1 minuto
                }
            });
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Can be called from the Timer's own thread because the cancellation is posted to the UI
     * thread; returns early when onActivityCreated has not yet set the activity.
     */
    private void stopCheckReportStatus() {
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (checkReportStatus != null) {
                    checkReportStatus.purge();
                    checkReportStatus.cancel();
                    checkReportStatus = null;
                }
            }
        });
    }

    /**
     * Counts down in one-second ticks and writes mm:ss into the chronometer view. With 125400 ms
     * left, the minutes part is 125 s, giving 2, and the seconds part is 125 − 120 = 5, shown as
     * 02:05. When it finishes, the text is cleared and greyed and the keep-waiting message
     * appears; cancelling through stopChronometer prevents that step.
     */
    private void startChronometer(long duration) {
        try {
            countDownTimer = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.chronometer.setText(String.format("%02d:%02d", TimeUnit.SECONDS.toMinutes(millisUntilFinished / 1000), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                }

                @Override
                public void onFinish() {
                    holder.chronometer.setText("");
                    holder.chronometer.setTextColor(ContextCompat.getColor(holder.chronometer.getContext(), R.color.text_secondary));
                    holder.keepWaiting.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    private void stopChronometer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returns when the fragment is not attached, because the getString and resource calls below
     * need an attached fragment. The self-resolve permission decides between the skip button,
     * relabelled for geofence incidents, and the denied reason. Status then colours the step
     * indicator: acknowledged marks the opened step, and resolved marks both steps and shows the
     * skip button even when self-resolve is denied. Any other status leaves the indicator as it
     * was.
     */
    private void fillScreen(final DriverIncident incident) {
        if (!isAdded()) {
            return;
        }

        try {
            final boolean acknowledged = "acknowledged".equalsIgnoreCase(incident.getStatus());
            final boolean resolved = "resolved".equalsIgnoreCase(incident.getStatus());

            if(incident.getSelfResolve().isAllowed()) {
                holder.buttonSkip.setVisibility(View.VISIBLE);
                holder.selfResolutionBlockedText.setVisibility(View.GONE);

                if(activity.isGeofenceIncident()) {
                    holder.buttonSkip.setText(activity.getString(R.string.button_text_cancel_support));
                }
            } else {
                holder.buttonSkip.setVisibility(View.GONE);
                holder.selfResolutionBlockedText.setText(incident.getSelfResolve().getDeniedReason());
                holder.selfResolutionBlockedText.setVisibility(View.VISIBLE);
            }

            // Formats the activity's report string into text_report_sent.
            holder.report.setText(getString(R.string.text_report_sent, activity.getReportString()));

            if (acknowledged) {
                fillStatusOpened();
            } else if (resolved) {
                fillStatusOpened();
                fillStatusResolved();
                holder.buttonSkip.setVisibility(View.VISIBLE);
                holder.selfResolutionBlockedText.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Marks the opened step: the label is set, the icon highlighted, and both connecting lines
     * turn blue.
     */
    private void fillStatusOpened() {
        holder.statusOpened.setText(getString(R.string.text_invite_status_opened));
        holder.iconOpened.setBackgroundResource(R.drawable.circle_icon_secondary);
        holder.lineOpenL.setBackgroundColor(getResources().getColor(R.color.blue));
        holder.lineOpenR.setBackgroundColor(getResources().getColor(R.color.blue));
    }

    /**
     * Marks the resolved step: label, highlighted icon, and its single left connecting line in
     * blue.
     */
    private void fillStatusResolved() {
        holder.statusResolved.setText(getString(R.string.text_invite_status_resolved));
        holder.iconResolved.setBackgroundResource(R.drawable.circle_icon_secondary);
        holder.lineResL.setBackgroundColor(getResources().getColor(R.color.blue));
    }

    /**
     * Moves the screen to its resolved state. It stops polling, replaces any playing alert with a
     * vibration and the order_cancelled.mp3 sound, and clears and cancels the countdown so the
     * keep-waiting message never appears. It then swaps the skip button for the response button.
     */
    private void fillReportResolved() {
        stopCheckReportStatus();
        activity.stopSoundAndVibration();
        DeviceVibrator.on(activity);
        activity.getSoundPlayer().playSound(activity, "order_cancelled.mp3", true);
        holder.chronometer.setText("");
        stopChronometer();
        holder.buttonSkip.setVisibility(View.GONE);
        holder.buttonResponse.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the layout's views once in onCreateView so later updates reuse them; none is
     * null-checked, so the layout must contain every id used here.
     */
    private class ScreenHolder {
        private TextView report;
        private TextView keepWaiting;
        private TextView chronometer;

        private LinearLayout lineOpenL;
        private LinearLayout lineOpenR;
        private LinearLayout lineResL;

        private TextView statusOpened;
        private TextView statusResolved;

        private ImageView iconOpened;
        private ImageView iconResolved;

        private TextView buttonSkip;
        private TextView buttonResponse;

        private TextView selfResolutionBlockedText;

        public ScreenHolder(View view) {
            this.report = (TextView) view.findViewById(R.id.text_report);
            this.keepWaiting = (TextView) view.findViewById(R.id.keep_waiting);
            this.chronometer = (TextView) view.findViewById(R.id.chronometer);
            this.lineOpenL = (LinearLayout) view.findViewById(R.id.line_opened_left);
            this.lineOpenR = (LinearLayout) view.findViewById(R.id.line_opened_right);
            this.lineResL = (LinearLayout) view.findViewById(R.id.line_resolved_left);
            this.statusOpened = (TextView) view.findViewById(R.id.status_opened);
            this.statusResolved = (TextView) view.findViewById(R.id.status_resolved);
            this.iconOpened = (ImageView) view.findViewById(R.id.icon_opened);
            this.iconResolved = (ImageView) view.findViewById(R.id.icon_resolved);
            this.buttonSkip = (TextView) view.findViewById(R.id.button_self_resolved);
            this.buttonResponse = (TextView) view.findViewById(R.id.button_response);
            this.selfResolutionBlockedText = (TextView) view.findViewById(R.id.self_resolution_blocked_text);
        }
    }
}
