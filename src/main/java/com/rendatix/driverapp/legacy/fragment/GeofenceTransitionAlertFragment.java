/*
 * Shows a one-button alert whose texts are hard-coded rather than taken from resources, and hands
 * dismissal to a GeofenceTransitionAlertCallback. onCreateView inflates the layout and caches its
 * views in ScreenHolder; onActivityCreated then logs a show event through the callback, fills the
 * title and description, hides the empty subtitle and appends a single button built at runtime.
 * The callback must be set through setCallback before the activity is created, because
 * onActivityCreated uses it without a null check, while the button's click handler does check it.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.GeofenceTransitionAlertCallback;
import com.rendatix.driverapp.legacy.util.StringUtil;

import timber.log.Timber;

public class GeofenceTransitionAlertFragment extends Fragment {

    private static final String TAG = GeofenceTransitionAlertFragment.class.getSimpleName();

    private GeofenceTransitionAlertCallback callback;
    private ScreenHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geofence_transition_alert, container, false);
        holder = new ScreenHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        callback.logEvent(getString(R.string.log_action_geofence_transition_exit_alert_show));

        holder.title.setText(Html.fromHtml("ATENÇÃO"));
        holder.subtitle.setText(Html.fromHtml(""));
        holder.description.setText(Html.fromHtml("Você está se distanciando do ponto sem ter dado o FUI."));
        // The subtitle is hidden when its rendered text is empty, which is what the empty string
        // set above produces.
        if (StringUtil.isEmpty(holder.subtitle.getText().toString())) {
            holder.subtitle.setVisibility(View.GONE);
        }
        holder.actionsContainer.addView(createActionButton("ENTENDI"));
    }

    /**
     * Builds a full-width, 50 dp tall, white-text button with a 10 dp top margin, tagged with the
     * text as passed in; any exception is logged and null is returned.
     */
    private TextView createActionButton(String text) {
        try {
            TextView button = new TextView(getActivity());
            button.setText(text.toUpperCase());
            button.setClickable(true);
            button.setTextSize(16);
            button.setTextColor(Color.WHITE);
            button.setBackgroundResource(R.drawable.shape_button_float);
            button.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(50));
            layout.setMargins(0, dpToPx(10), 0, 0);
            button.setLayoutParams(layout);
            button.setTag(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only asks the callback to close the alert; with no callback set it
                    // does nothing.
                    if (callback != null) {
                        callback.closeAlert();
                    }
                }
            });
            return button;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Scales by the screen density, e.g. 50 dp at density 2.0 gives 100 px; the cast drops any
     * fraction.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public GeofenceTransitionAlertCallback getCallback() {
        return callback;
    }

    public void setCallback(GeofenceTransitionAlertCallback callback) {
        this.callback = callback;
    }

    /**
     * Holds the views looked up once in onCreateView so later steps need no further findViewById
     * calls.
     */
    private class ScreenHolder {

        private TextView title;
        private TextView subtitle;
        private TextView description;
        private ViewGroup actionsContainer;

        public ScreenHolder(View view) {
            this.title = (TextView) view.findViewById(R.id.fragment_geofence_exit_alert_title);
            this.subtitle = (TextView) view.findViewById(R.id.fragment_geofence_exit_alert_subtitle);
            this.description = (TextView) view.findViewById(R.id.fragment_geofence_exit_alert_description);
            this.actionsContainer = (ViewGroup) view.findViewById(R.id.fragment_geofence_exit_alert_actions_container);
        }

    }

}
