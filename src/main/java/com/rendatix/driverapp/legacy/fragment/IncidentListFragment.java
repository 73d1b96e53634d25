/*
 * Lists incident root causes as tappable rows inside an IncidentActivityOld host, which it drives
 * directly. The title and root-cause list come through setters before the fragment is shown;
 * onCreateView caches views, and onActivityCreated casts the host, enables its back bar, sets the
 * action bar title and builds the rows. Tapping a cause with no sub-acks sends an analytics event
 * and confirms that cause with the activity, while a cause with sub-acks opens the next level
 * instead; a separate self-resolved view finishes the activity.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driver.base.report.analytics.AnalyticsFacade;
import com.rendatix.driver.incident.analytics.IncidentAnalyticsEvents;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;
import com.rendatix.driverapp.legacy.model.DriverIncidentRootCause;
import com.rendatix.driverapp.legacy.view.Metrics;

import java.lang.reflect.Field;
import java.util.List;

import timber.log.Timber;

public class IncidentListFragment extends Fragment {

    /**
     * Replaces the default heading when non-null; it must be set before onActivityCreated builds
     * the screen.
     */
    private String title;
    private List<DriverIncidentRootCause> driverIncidentRootCauses;

    private ScreenHolder holder;
    private IncidentActivityOld activity;

    public IncidentListFragment() {
        super();
    }

    public void setTitle(String title) { this.title = title; }

    public void setDriverIncidentRootCauses(List<DriverIncidentRootCause> driverIncidentRootCauses) {
        this.driverIncidentRootCauses = driverIncidentRootCauses;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_problem_package, container, false);
        holder = new ScreenHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity = (IncidentActivityOld) getActivity();
        activity.backBar(true);
        activity.setActionBarTitle(getString(R.string.title_fragment_report_problem));
        fillScreen();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // We need to avoid Android bug 19917
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the platform Fragment's private child fragment manager field through
            // reflection after detaching; if the field is absent or inaccessible, the exception is
            // only logged.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void fillScreen() {
        if (title == null) {
            holder.title.setText(getString(R.string.message_tell_why));
        } else {
            holder.title.setText(title);
        }

        LayoutInflater vi;
        vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null list leaves no rows but still shows the title and the self-resolved option.
        if (driverIncidentRootCauses != null) {
            for (final DriverIncidentRootCause rootCause : driverIncidentRootCauses) {
                // Each row is inflated with a null parent, so its layout params are assigned by
                // hand below.
                View v = vi.inflate(R.layout.item_ack_status, null);
                TextView report = (TextView) v.findViewById(R.id.report);
                report.setText(rootCause.getLabel());

                ImageView arrow_icon = (ImageView) v.findViewById(R.id.zendesk_list_arrow_icon);
                // The arrow marks causes that lead to a further level, matching the branch taken
                // on click.
                if (rootCause.getSubAcks().size() == 0) {
                    arrow_icon.setVisibility(View.GONE);
                } else {
                    arrow_icon.setVisibility(View.VISIBLE);
                }

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rootCause.getSubAcks().size() == 0) {
                            // The event is sent with no extra fields before the cause is
                            // confirmed.
                            AnalyticsFacade.INSTANCE.trackEvent(
                                    IncidentAnalyticsEvents.SELECTED_INCIDENT_ROOT_CAUSE,
                                    fields -> null);

                            activity.confirmOption(rootCause);
                        } else {
                            activity.openSubLevel(rootCause);
                        }
                    }
                });
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Rows are spaced 10 dp apart, converted to pixels for the current screen.
                layout.setMargins(0, Metrics.getPixelFromDip(activity, 10), 0, 0);
                v.setLayoutParams(layout);
                holder.reports.addView(v);
            }
        }

        holder.selfResolved.setVisibility(View.VISIBLE);
        holder.selfResolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Self-resolution leaves by finishing the host activity rather than by popping
                // this fragment.
                activity.finish();
            }
        });
    }

    private class ScreenHolder {
        private LinearLayout reports;
        private TextView title;
        private TextView selfResolved;

        public ScreenHolder(View view) {
            this.reports = (LinearLayout) view.findViewById(R.id.reports);
            this.title = (TextView) view.findViewById(R.id.fragment_zendesk_list_title);
            this.selfResolved = (TextView) view.findViewById(R.id.fragment_zendesk_list_solved);
        }
    }

}
