/*
 * Shows a geofence alert for the current order stop and records the driver's answer before
 * checking out the current waypoint. The driver either accepts the alert or says they are not far.
 * The second choice swaps the first options for one button per geofence motive, taken from the
 * order or from a built-in fallback list. Every answer goes through dispatchGeofenceUserAction,
 * which logs an action string through the host's GeofenceController and then calls checkout on the
 * host, which must be both an OrderGeofenceAwareActivity and a BaseOrderActivity.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.OrderGeofenceAwareActivity;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.fragment.pro.CheckpointPostListener;
import com.rendatix.driverapp.legacy.geofence.GeofenceController;
import com.rendatix.driverapp.legacy.model.GeofenceMotive;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OrderGeofenceAlertFragment extends Fragment {
    private static final String TAG = "OrderGeofenceAlertFragment";

    private ScreenHolder holder;

    //Activity for callbacks
    private OrderGeofenceAwareActivity geofenceAwareActivity;

    // Callback for step continuation
    private CheckpointPostListener checkpointPostListener;

    public CheckpointPostListener getCheckpointPostListener() {
        return checkpointPostListener;
    }

    public void setCheckpointPostListener(CheckpointPostListener checkpointPostListener) {
        this.checkpointPostListener = checkpointPostListener;
    }

    /**
     * True while the motive buttons replace the first options; onBackPressed reads it to decide
     * whether to step back.
     */
    private boolean showingMotiveButtons;

    /**
     * Empty public constructor so the framework can recreate the fragment.
     */
    public OrderGeofenceAlertFragment() {
    }

    /**
     * The host must implement OrderGeofenceAwareActivity: a failed cast is only logged, leaving
     * the field null, and onCreateView then dereferences it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            this.geofenceAwareActivity = (OrderGeofenceAwareActivity) activity;
        } catch(Exception e) {
            Log.e(TAG, "OrderGeofenceAlertFragment requires an OrderGeofenceAwareActivity.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_geofence_alert, container, false);
        holder = new ScreenHolder(rootView);

        // The controller is read here only to find the order's motives; clicks fetch it again in
        // dispatchGeofenceUserAction.
        GeofenceController controller = this.geofenceAwareActivity.getGeofenceController();

        holder.buttonUnderstood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Understood logs the text of the log_action_geofence_understood string as its
                // action.
                dispatchGeofenceUserAction(getString(R.string.log_action_geofence_understood));
            }
        });

        holder.buttonImNotFar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMotiveButtons();
            }
        });

        // Starts empty, so an exception while reading the order leaves no motive buttons rather
        // than a null list.
        List<GeofenceMotive> motives = new ArrayList<>();

        try {
            // The order's own motives are used only when the order, its geofence and the motive
            // list all exist and the list has entries; otherwise the built-in five are used.
            if (controller.getOrder() != null && controller.getOrder().getGeofence() != null && controller.getOrder().getGeofence().getGeofenceMotives() != null && !controller.getOrder().getGeofence().getGeofenceMotives().isEmpty()){
                motives = controller.getOrder().getGeofence().getGeofenceMotives();
            } else {
                motives = getFallbackGeofenceMotives();
            }
        } catch(Exception ex){
            Timber.e(ex);
        }

        for (final GeofenceMotive motive : motives) {
            TextView motiveButton = createMotiveButton(motive);
            // Motives whose button could not be built, for example because the label is null, are
            // left out.
            if(motiveButton == null) {
                continue;
            }

            motiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final loop variable lets each listener send its own motive's action.
                    dispatchGeofenceUserAction(motive.getAction());
                }
            });

            holder.motivesContainer.addView(motiveButton);
        }

        return rootView;
    }

    /**
     * Logs the action with the host's GeofenceController, then checks out the order's current
     * waypoint. The second cast means the host must also extend BaseOrderActivity.
     */
    private void dispatchGeofenceUserAction(final String action){
        GeofenceController geofenceController = geofenceAwareActivity.getGeofenceController();

        geofenceController.log(getActivity(), action);

        BaseOrderActivity activity = (BaseOrderActivity) getActivity();
        activity.checkout(activity.getOrder().getCurrentWaypoint());
    }

    /**
     * Replaces the first two options with the motive list and shows the motive description.
     */
    private void showMotiveButtons(){
        showingMotiveButtons = true;
        holder.initialOptionsContainer.setVisibility(View.GONE);
        holder.motivesContainer.setVisibility(View.VISIBLE);
        holder.description.setText(getActivity().getString(R.string.text_far_from_point_description_motive));
    }

    /**
     * Reverses showMotiveButtons, restoring the first options and the original description.
     */
    private void showInitialButtons(){
        showingMotiveButtons = false;
        holder.initialOptionsContainer.setVisibility(View.VISIBLE);
        holder.motivesContainer.setVisibility(View.GONE);
        holder.description.setText(getActivity().getString(R.string.text_far_from_point_description));
    }

    /**
     * Only steps back from the motive list; on the first options it does nothing, and it returns
     * no result, so the caller cannot tell whether the press was handled.
     */
    public void onBackPressed(){
        if(showingMotiveButtons) {
            showInitialButtons();
        }
    }

    /**
     * Builds a full-width button 50 dp tall with a 10 dp top margin and white 16 sp text on a grey
     * float shape, using the upper-cased label. Any exception, such as a null label, is logged and
     * null is returned.
     */
    private TextView createMotiveButton(final GeofenceMotive motive) {
        try {
            TextView button = new TextView(getActivity());
            button.setText(motive.getLabel().toUpperCase());
            button.setClickable(true);
            button.setTextSize(16);
            button.setTextColor(Color.WHITE);
            button.setBackgroundResource(R.drawable.shape_button_float_grey);
            button.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(50));
            buttonParams.setMargins(0, dpToPx(10),0,0);
            button.setLayoutParams(buttonParams);

            return button;
        } catch (Exception ex) {
            Timber.e(ex);
            return null;
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current screen, truncating: 50 dp at
     * density 2.0 gives 100 px, and at 1.5 gives 75.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Built-in motives used when the order supplies none; each call returns a new list.
     */
    public List<GeofenceMotive> getFallbackGeofenceMotives() {

        List<GeofenceMotive> motives = new ArrayList<>();

        motives.add(new GeofenceMotive("driver-geofence-motive-forgot-to-checkout", "ESQUECI DE DAR O FUI", "GeofenceMotiveForgotToCheckout"));
        motives.add(new GeofenceMotive("driver-geofence-motive-parked-far-away", "ESTACIONEI LONGE", "GeofenceMotiveParkedFarAway"));
        motives.add(new GeofenceMotive("driver-geofence-motive-im-at-the-gate", "ESTOU NA PORTARIA", "GeofenceMotiveImAtTheGate"));
        motives.add(new GeofenceMotive("driver-geofence-motive-wrong-address", "ENDERE\u00c7O ERRADO", "GeofenceMotiveWrongAddress"));
        motives.add(new GeofenceMotive("driver-geofence-motive-troubled-route", "PROBLEMAS COM A ROTA", "GeofenceMotiveTroubledRoute"));

        return motives;
    }

    /**
     * Caches the alert layout's views; the casts require description to be a TextView and both
     * containers to be ViewGroups.
     */
    private class ScreenHolder {
        private View buttonImNotFar;
        private View buttonUnderstood;
        private TextView description;
        private ViewGroup motivesContainer;
        private ViewGroup initialOptionsContainer;

        public ScreenHolder(View view) {
            this.buttonImNotFar = view.findViewById(R.id.button_im_not_far);
            this.buttonUnderstood = view.findViewById(R.id.button_understood);
            this.description = (TextView) view.findViewById(R.id.text_geofence_alert);
            this.motivesContainer = (ViewGroup) view.findViewById(R.id.motives_container);
            this.initialOptionsContainer = (ViewGroup) view.findViewById(R.id.initial_options_container);
        }
    }

}
