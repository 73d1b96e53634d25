/*
 * Lists the packages still to be checked at the current waypoint of the order stored in UserPref.
 * Each row shows the index of the later waypoint where that package is delivered, plus report and
 * check buttons that hand the task to the host OrderCheckPackagePickupActivity. The order is read
 * once in onActivityCreated. It feeds both the adapter's list and the delivery-index lookup done
 * for every bound row.
 */
package com.rendatix.driverapp.legacy.fragment.pro;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.OrderCheckPackagePickupActivity;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.pref.UserPref;

import java.util.List;

import timber.log.Timber;

public class PackageToCheckFragment extends Fragment {

    private final String TAG = "PackageToCheckFragment";

    private AbsListView mListView;
    private ListAdapter mAdapter;
    private OrderCheckPackagePickupActivity activity;
    /**
     * Read once from UserPref in onActivityCreated and shared by the adapter and
     * getDeliveryWaypointIndex.
     */
    private Order order;

    public PackageToCheckFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        final View fragment = inflater.inflate(R.layout.fragment_package_to_check, container, false);

        mListView = (AbsListView) fragment.findViewById(android.R.id.list);
        mListView.setEmptyView(fragment.findViewById(android.R.id.empty));

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (OrderCheckPackagePickupActivity) getActivity();
        order = UserPref.getCurrentOrder(activity);

        mAdapter = new PackageToCheckListAdapter(getActivity(), R.layout.item_package_to_check,
                order.getCurrentWaypoint().getPackagesToCheck());

        mListView.setAdapter(mAdapter);

        // The activity title is reset on every onActivityCreated, for example after the fragment
        // is recreated.
        activity.setTitle(R.string.title_fragment_check_packages_pickup);
    }

    public class PackageToCheckListAdapter extends ArrayAdapter<Task> {
        Context context;
        int layoutResourceId;
        List<Task> data = null;

        /**
         * Sentinel returned when no later waypoint carries the package; getView checks for it
         * before showing an index.
         */
        final int DELIVERY_WAYPOINT_NOT_FOUND = -1;

        public PackageToCheckListAdapter(Context context, int layoutResourceId, List<Task> objects) {
            super(context, layoutResourceId, objects);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = objects;
        }

        /**
         * Scans every waypoint except the first and returns the first one with a task for the same
         * package id. For waypoints [A, B, C] where package 7 is among C's tasks, it returns C's
         * index. The cost grows with waypoints times tasks and is paid on each bind.
         */
        private int getDeliveryWaypointIndex(Task task) {
            List<Waypoint> waypoints = order.getWaypoints();
            // subList(1, size) excludes the first waypoint, so a package is never matched against
            // the first entry of the list.
            List<Waypoint> deliveries = waypoints.subList(1, waypoints.size());
            int taskId = task.getPkg().getId();

            for (Waypoint delivery : deliveries) {
                for (Task deliveryTask : delivery.getTasks()) {
                    if (deliveryTask.getPkg().getId() == taskId) {
                        return delivery.getIndex();
                    }
                }
            }

            return DELIVERY_WAYPOINT_NOT_FOUND;
        }

        /**
         * Resets every text and listener so a recycled row cannot show or act on the previous
         * task, even if binding fails partway through.
         */
        private void clearRow(Holder holder) {
            holder.deliveryOrder.setText("");
            holder.title.setText("");
            holder.subtitle.setText("");
            holder.company.setText("");
            holder.report.setOnClickListener(null);
            holder.check.setOnClickListener(null);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;

            try {

                // Inflates only when no row is recycled; the Holder kept in the tag saves lookups
                // on reuse.
                if (convertView == null) {
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    convertView = inflater.inflate(layoutResourceId, parent, false);
                    holder = new Holder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }

                clearRow(holder);

                final Task task = data.get(position);
                int index = getDeliveryWaypointIndex(task);

                // With no match the field stays blank, as the row was cleared above.
                if (index != DELIVERY_WAYPOINT_NOT_FOUND) {
                    // The waypoint index is shown as a plain number, for example 2 as "2".
                    holder.deliveryOrder.setText(Integer.toString(index));
                }

                holder.title.setText(task.getPkg().getDestinationRef());
                holder.subtitle.setText(getString(R.string.comp_pkg, task.getPkg().getPackageCodeItem()));
                holder.company.setText(task.getPkg().getCompany().getName());

                holder.report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures this row's final task, so taps always act on the
                        // task the row was bound to.
                        activity.startReport(task);
                    }
                });

                holder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking is handed to the activity; this adapter does not change its
                        // list itself.
                        activity.checkPackage(task);
                    }
                });

            } catch (Exception e) {
                Timber.e(e);
            }

            // Returned even when binding threw, leaving a cleared row for this position.
            return convertView;
        }

        class Holder {
            TextView deliveryOrder;
            TextView title;
            TextView subtitle;
            TextView company;
            View report;
            View check;

            Holder(View view) {
                deliveryOrder = (TextView) view.findViewById(R.id.delivery_order);
                title = (TextView) view.findViewById(R.id.name);
                subtitle = (TextView) view.findViewById(R.id.code);
                company = (TextView) view.findViewById(R.id.company);
                report = view.findViewById(R.id.button_report);
                check = view.findViewById(R.id.button_check);
            }
        }
    }
}
