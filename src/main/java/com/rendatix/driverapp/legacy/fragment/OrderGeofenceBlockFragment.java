/*
 * Shows the screen that blocks a check-in, either because the driver is away from the geofenced
 * location or because GPS is off, and offers two ways out. Once the host activity exists,
 * onActivityCreated picks a set of texts by GPS state, lets texts sent with the order's geofence
 * block replace the string resources one field at a time, and wires up both buttons. Going back to
 * the point and opening a support incident are both handed to the host activity, after the choice
 * is sent to analytics and logged through its geofence controller.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendatix.driver.base.report.analytics.AnalyticsFacade;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.analytics.CheckInAnalyticsEvents;
import com.rendatix.driverapp.legacy.activity.order.OrderGeofenceAwareActivity;
import com.rendatix.driverapp.legacy.geofence.GeofenceController;
import com.rendatix.driverapp.legacy.model.Geofence;
import com.rendatix.driverapp.legacy.model.GeofenceBlock;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.legacy.util.SysUtil;

public class OrderGeofenceBlockFragment extends Fragment {

    private final static String TAG = OrderGeofenceBlockFragment.class.getSimpleName();

    private ScreenHolder holder;
    /**
     * Set in onActivityCreated and used by both button handlers and by logAction.
     */
    private OrderGeofenceAwareActivity geofenceAwareActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_geofence_block, container, false);
        // The holder is built here because onActivityCreated runs after onCreateView and fills
        // these views.
        holder = new ScreenHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A host of the wrong type throws ClassCastException, which is caught and logged.
        // Returning here leaves the texts as laid out and the buttons without listeners.
        try {
            geofenceAwareActivity = (OrderGeofenceAwareActivity) getActivity();
        } catch (Exception e) {
            Log.e(TAG, "OrderGeofenceAlertFragment requires an OrderGeofenceAwareActivity.");
            return;
        }

        GeofenceController geofenceController = geofenceAwareActivity.getGeofenceController();

        // Each of the four texts has a GPS-on default and a GPS-off default read from resources.
        // The chosen default is applied first and may then be replaced by the order's own text.
        String alertTitle = "";
        String alertTitleDefaultGps = getActivity().getString(R.string.geofence_block_alert_title);
        String alertTitleDefaultGpsOff = getActivity().getString(R.string.geofence_block_gps_off_alert_title);

        String alertDescription = "";
        String alertDescriptionDefaultGps = getActivity().getString(R.string.geofence_block_alert_description);
        String alertDescriptionDefaultGpsOff = getActivity().getString(R.string.geofence_block_gps_off_alert_description);

        String title = "";
        String titleDefaultGps = getActivity().getString(R.string.geofence_block_title);
        String titleDefaultGpsOff = getActivity().getString(R.string.geofence_block_gps_off_title);

        String description = "";
        String descriptionDefaultGps = getActivity().getString(R.string.geofence_block_description);
        String descriptionDefaultGpsOff = getActivity().getString(R.string.geofence_block_gps_off_description);


        // With GPS available the block is about distance, so the far-from-location texts are used;
        // with GPS off, the GPS-off texts are used. For example, with GPS on and an order text
        // that has an empty title but a set description, the title falls back to
        // geofence_block_title and the description uses the order's text.
        if (SysUtil.isGPSAvailable(getActivity())) {
            alertTitle = alertTitleDefaultGps;
            alertDescription = alertDescriptionDefaultGps;
            title = titleDefaultGps;
            description = descriptionDefaultGps;

            // If any link in the chain from order to geofence to block to texts is null, all four
            // defaults are kept.
            Order order = geofenceController.getOrder();
            if (order != null) {
                Geofence geofence = order.getGeofence();
                if (geofence != null) {
                    GeofenceBlock geofenceBlock = geofence.getGeofenceBlock();
                    if (geofenceBlock != null) {
                        GeofenceBlock.GeofenceBlockTexts geofenceBlockTexts = geofenceBlock.getFarFromLocationBlockText();

                        if (geofenceBlockTexts != null) {
                            // Each field is checked on its own, so order texts can override some
                            // fields and leave the others at their defaults.
                            alertTitle = StringUtil.isEmpty(geofenceBlockTexts.getAlertTitle()) ? alertTitleDefaultGps : geofenceBlockTexts.getAlertTitle();
                            alertDescription = StringUtil.isEmpty(geofenceBlockTexts.getAlertDescription()) ? alertDescriptionDefaultGps : geofenceBlockTexts.getAlertDescription();
                            title = StringUtil.isEmpty(geofenceBlockTexts.getTitle()) ? titleDefaultGps : geofenceBlockTexts.getTitle();
                            description = StringUtil.isEmpty(geofenceBlockTexts.getDescription()) ? descriptionDefaultGps : geofenceBlockTexts.getDescription();
                        }
                    }
                }
            }
        } else {
            alertTitle = alertTitleDefaultGpsOff;
            alertDescription = alertDescriptionDefaultGpsOff;
            title = titleDefaultGpsOff;
            description = descriptionDefaultGpsOff;

            // Follows the same fallback chain as the GPS-on branch, but reads the GPS-off texts
            // and falls back to the GPS-off defaults.
            Order order = geofenceController.getOrder();
            if (order != null) {
                Geofence geofence = order.getGeofence();
                if (geofence != null) {
                    GeofenceBlock geofenceBlock = geofence.getGeofenceBlock();
                    if (geofenceBlock != null) {
                        GeofenceBlock.GeofenceBlockTexts geofenceBlockTexts = geofenceBlock.getGpsOffBlockText();

                        if (geofenceBlockTexts != null) {
                            alertTitle = StringUtil.isEmpty(geofenceBlockTexts.getAlertTitle()) ? alertTitleDefaultGpsOff : geofenceBlockTexts.getAlertTitle();
                            alertDescription = StringUtil.isEmpty(geofenceBlockTexts.getAlertDescription()) ? alertDescriptionDefaultGpsOff : geofenceBlockTexts.getAlertDescription();
                            title = StringUtil.isEmpty(geofenceBlockTexts.getTitle()) ? titleDefaultGpsOff : geofenceBlockTexts.getTitle();
                            description = StringUtil.isEmpty(geofenceBlockTexts.getDescription()) ? descriptionDefaultGpsOff : geofenceBlockTexts.getDescription();
                        }
                    }
                }
            }
        }

        holder.alertTitle.setText(alertTitle);
        holder.alertDescription.setText(alertDescription);
        holder.title.setText(title);
        holder.description.setText(description);

        // The check uses the text actually shown, so the alert description is hidden whenever its
        // final value is empty, whichever source it came from. The other three views stay visible
        // even when empty.
        if (StringUtil.isEmpty(holder.alertDescription.getText().toString())) {
            holder.alertDescription.setVisibility(View.GONE);
        }

        holder.buttonBackToPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both an old and a current event name are tracked for the same tap, with no extra
                // properties.
                AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.OLD_CHECK_IN_BLOCKED_BACK_TO_POINT, builder -> null);
                AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.CHECK_IN_BLOCKED_BACK_TO_POINT, builder -> null);
                logAction(getActivity().getString(R.string.log_action_geofence_select_back_to_point));
                // Navigation happens only after tracking and logging, so both are recorded before
                // the activity leaves this screen.
                geofenceAwareActivity.backToCheckpointScreen();
            }
        });

        holder.buttonCallSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Support starts only after the driver confirms. The dialog cannot be closed with
                // back or an outside tap, so one of its two buttons must be chosen.
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getString(R.string.geofence_block_support_confirmation_title))
                        .setMessage(getActivity().getString(R.string.geofence_block_support_confirmation_text))
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_button_yes, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.OLD_CHECK_IN_BLOCKED_OPEN_INCIDENT, builder -> null);
                                AnalyticsFacade.INSTANCE.trackEvent(CheckInAnalyticsEvents.CHECK_IN_BLOCKED_OPEN_INCIDENT, builder -> null);
                                logAction(getActivity().getString(R.string.log_action_geofence_select_call_support));
                                geofenceAwareActivity.startGeofenceSupport();
                            }
                        })
                        .setNegativeButton(R.string.dialog_button_no, new DialogInterface.OnClickListener() {
                            // Choosing no does nothing beyond closing the dialog, which
                            // AlertDialog does on any button press; nothing is tracked or logged.
                            public void onClick(final DialogInterface dialog, final int id) {
                            }
                        }
                        );
                final AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Sends the action text, together with the current activity, to the geofence controller's log.
     */
    private void logAction(final String action) {
        geofenceAwareActivity.getGeofenceController().log(getActivity(), action);
    }

    /**
     * Caches the four text views and the two buttons that onActivityCreated fills and wires.
     */
    private class ScreenHolder {

        private TextView alertTitle;
        private TextView alertDescription;
        private TextView title;
        private TextView description;
        private View buttonBackToPoint;
        private View buttonCallSupport;

        public ScreenHolder(View view) {
            alertTitle = (TextView) view.findViewById(R.id.fragment_geofence_block_alert_title);
            alertDescription = (TextView) view.findViewById(R.id.fragment_geofence_block_alert_description);
            title = (TextView) view.findViewById(R.id.fragment_geofence_block_title);
            description = (TextView) view.findViewById(R.id.fragment_geofence_block_description);
            buttonBackToPoint = view.findViewById(R.id.fragment_geofence_block_button_back_to_point);
            buttonCallSupport = view.findViewById(R.id.fragment_geofence_block_button_call_support);
        }
    }

}
