/*
 * Lists the tasks already checked at the current waypoint of the order stored in UserPref, and
 * lets the driver undo a check. The order is read once in onActivityCreated, and the adapter is
 * built over the list returned by getPackagesChecked. Each row shows destination, package code and
 * company, and shows the ack label in parentheses when the protocol status is above 2. The redo
 * button asks for confirmation through confirmUndoCheck and hands the task to the host
 * OrderCheckPackagePickupActivity.
 */
package com.rendatix.driverapp.legacy.fragment.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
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
import com.rendatix.driverapp.legacy.pref.UserPref;

import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class PackageCheckedFragment extends Fragment {

    private AbsListView mListView;
    private ListAdapter mAdapter;
    private OrderCheckPackagePickupActivity activity;
    /**
     * Loaded once in onActivityCreated; the adapter's ack-label lookup reads this same instance,
     * so later changes saved to UserPref are not seen here.
     */
    private Order order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View fragment = inflater.inflate(R.layout.fragment_package_checked, container, false);

        mListView = (AbsListView) fragment.findViewById(android.R.id.list);
        // The list shows the empty view whenever the adapter has no items.
        mListView.setEmptyView(fragment.findViewById(android.R.id.empty));

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be an OrderCheckPackagePickupActivity; confirmUndoCheck and the adapter
        // both call into it.
        activity = (OrderCheckPackagePickupActivity) getActivity();
        order = UserPref.getCurrentOrder(activity);

        // The adapter is given the waypoint's checked list itself. Rows change only if that list
        // changes and the adapter is notified.
        mAdapter = new PackageCheckedListAdapter(getActivity(), R.layout.item_package_checked,
                order.getCurrentWaypoint().getPackagesChecked());

        mListView.setAdapter(mAdapter);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Only Yes calls undoCheck; No just
     * closes it.
     */
    public void confirmUndoCheck(final Task task) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setCancelable(false);
        builder.setMessage(getString(R.string.dialog_title_package_undo_action));
        builder.setPositiveButton(R.string.dialog_button_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                activity.undoCheck(task);
            }
        });
        builder.setNegativeButton(R.string.dialog_button_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public class PackageCheckedListAdapter extends ArrayAdapter<Task> {
        Context context;
        int layoutResourceId;
        /**
         * Holds the same list passed to super; getView reads rows from it by position.
         */
        List<Task> data = null;

        public PackageCheckedListAdapter(Context context, int layoutResourceId, List<Task> objects) {
            super(context, layoutResourceId, objects);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = objects;
        }

        @Override
        public void sort(Comparator<? super Task> comparator) {
            super.sort(comparator);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;

            // A bad task only logs; the row is cleared first, so a recycled row keeps nothing from
            // its previous task.
            try {

                // Rows are inflated only when nothing is recycled. The Holder stored as the view
                // tag saves repeated findViewById calls on reused rows.
                if (convertView == null) {
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    convertView = inflater.inflate(layoutResourceId, parent, false);
                    holder = new Holder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }

                holder.title.setText("");
                holder.subtitle.setText("");
                holder.company.setText("");
                holder.report.setText("");
                // Removing the old listener keeps a recycled row from undoing the previous task if
                // binding fails below.
                holder.redo.setOnClickListener(null);

                final Task task = data.get(position);

                holder.title.setText(task.getPkg().getDestinationRef());
                // comp_pkg is a format string that takes the package code item as its argument.
                holder.subtitle.setText(getString(R.string.comp_pkg, task.getPkg().getPackageCodeItem()));
                holder.company.setText(task.getPkg().getCompany().getName());

                holder.redo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this row's final task, so a tap always undoes the
                        // task the row was bound to.
                        confirmUndoCheck(task);
                    }
                });

                // Status above 2 shows its ack label in lowercase parentheses; lower statuses
                // leave the report text blank.
                if (task.getProtocol().getStatus() > 2) {
                    // For example, status 3 whose ack label is "Damaged" shows "(damaged)".
                    String ack = order.getAckValue(task.getProtocol().getStatus()).toLowerCase();
                    holder.report.setText("(" + ack + ")");
                }

            } catch (Exception e) {
                Timber.e(e);
            }

            // The row is returned even when binding threw, so the list still gets a view for every
            // position.
            return convertView;
        }

        /**
         * Caches the row's views: title shows the destination reference, subtitle the package
         * code, and redo is the undo button.
         */
        class Holder {
            TextView title;
            TextView subtitle;
            TextView company;
            TextView report;
            View redo;

            Holder(View view) {
                title = (TextView) view.findViewById(R.id.name);
                subtitle = (TextView) view.findViewById(R.id.code);
                company = (TextView) view.findViewById(R.id.company);
                report = (TextView) view.findViewById(R.id.report);
                redo = view.findViewById(R.id.button_redo);
            }
        }
    }
}
