/*
 * Shows the incident response text held by the IncidentActivityOld host and a button that calls
 * the host's setReportReset. The host reference is captured in onAttach, which runs before
 * onCreate uses it to set the action bar title and before onCreateView reads the response and
 * wires the button.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;

public class IncidentResponseFragment extends Fragment {

    private static final String TAG = IncidentResponseFragment.class.getSimpleName();

    private IncidentActivityOld activity;
    private ScreenHolder holder;

    public IncidentResponseFragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if any other activity hosts this fragment.
        this.activity = (IncidentActivityOld) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity.setActionBarTitle(getString(R.string.title_fragment_report_response));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_zendesk_response, container,false);
        holder = new ScreenHolder(view);
        holder.response.setText(activity.getIncidentResponse());
        holder.buttonKeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset itself is left to the activity; this fragment keeps no state of its
                // own.
                activity.setReportReset();
            }
        });
        return view;
    }

    /**
     * Holds the looked-up views; a new one is created each time the view is inflated.
     */
    private class ScreenHolder {
        private TextView response;
        private View buttonKeep;

        public ScreenHolder(View view) {
            this.response = (TextView) view.findViewById(R.id.response);
            this.buttonKeep = view.findViewById(R.id.button_keep);
        }
    }

}
