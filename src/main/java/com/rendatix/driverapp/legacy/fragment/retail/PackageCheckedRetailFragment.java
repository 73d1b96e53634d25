/*
 * Lists the packages already checked at the current waypoint of the order held by the pickup
 * activity, and lets the driver undo a check after confirming. onAttach keeps the host activity.
 * onCreate builds the adapter from the waypoint's checked-packages list, and onCreateView attaches
 * that adapter to the list view. Each row's redo button opens confirmUndoCheck, whose yes button
 * passes the row's task to the activity's undoCheck. Nothing in this code refreshes the list
 * afterwards.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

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
import com.rendatix.driverapp.legacy.activity.retail.OrderRetailCheckPackagePickupActivity;
import com.rendatix.driverapp.legacy.model.Task;

import java.util.List;

import timber.log.Timber;

public class PackageCheckedRetailFragment extends Fragment
{
    /**
     * Set in onAttach, which runs before onCreate reads the order through it. The cast fails if
     * the fragment is hosted by any other activity.
     */
    private OrderRetailCheckPackagePickupActivity activity;

    private AbsListView mListView;
    private ListAdapter mAdapter;

    public PackageCheckedRetailFragment() {
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        activity = (OrderRetailCheckPackagePickupActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is built once per fragment instance, before any view exists. Every later
        // onCreateView reuses it.
        super.onCreate(savedInstanceState);

        // montar array de packages
        mAdapter = new PackageCheckedListAdapter(getActivity(), R.layout.item_package_checked_retail,
                activity.getOrder().getCurrentWaypoint().getPackagesChecked());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_checked_retail, container, false);
        mListView = (AbsListView) view.findViewById(android.R.id.list);
        mListView.setAdapter(mAdapter);
        // The list view shows the empty view whenever the adapter has no rows.
        mListView.setEmptyView(view.findViewById(android.R.id.empty));

        // The title is set again every time the view is created.
        activity.setTitle(R.string.title_fragment_pickup_items);

        return view;
    }

    public void confirmUndoCheck(final Task task) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog can't be cancelled, so only yes or no closes it.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.dialog_title_package_undo_action));
        builder.setPositiveButton(R.string.dialog_button_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The task is the one captured when the row was bound, not the row's
                        // current position.
                        activity.undoCheck(task);
                    }
                });
        builder.setNegativeButton(R.string.dialog_button_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Keeps its own reference to the task list and reads rows from it by position in getView.
     */
    public class PackageCheckedListAdapter extends ArrayAdapter<Task> {

        Context context;
        List<Task> data = null;
        int layoutResourceId;

        public PackageCheckedListAdapter(Context context, int layoutResourceId, List<Task> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows carry their Holder in the view tag, so findViewById runs only when a
            // row is first inflated.
            View row = convertView;
            try
            {
                Holder holder = null;

                if (row == null) {
                    // The cast works because the adapter is constructed with getActivity().
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    row = inflater.inflate(layoutResourceId, parent, false);
                    holder = new Holder(row);
                    row.setTag(holder);
                } else {
                    holder = (Holder) row.getTag();
                }

                // Clear the row first so nothing from the previous task remains if a chain below fails.
                holder.name.setText("");
                holder.report.setVisibility(View.GONE);
                holder.payment.setVisibility(View.GONE);
                holder.redo.setOnClickListener(null);

                // Any null along the chains below is logged, and the row is returned with only the
                // fields set so far.
                final Task task = data.get(position);

                holder.name.setText(task.getPkg().getRecipient().getName());

                // A protocol status above 2 shows the order's ack label for that status, in lower
                // case and in parentheses, for example status 3 gives "(label)". Status 2 or below
                // hides the report text.
                if (task.getProtocol().getStatus() > 2) {
                    String label_status = activity.getOrder().getAckValue(task.getProtocol().getStatus()).toLowerCase();
                    holder.report.setText("(" + label_status + ")");
                    holder.report.setVisibility(View.VISIBLE);
                } else {
                    holder.report.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind, so a recycled row's redo button always
                // refers to the task now shown in it.
                holder.redo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmUndoCheck(task);
                    }
                });


                // The payment label appears only when the task has a card or money charge. The
                // text comes from the order's label for the charge method.
                if(task.getCharge().hasCardCharge() || task.getCharge().hasMoneyCharge()) {
                    holder.payment.setText(activity.getOrder().getPaymentMethodLabel(task.getCharge().getMethod()));
                    holder.payment.setVisibility(View.VISIBLE);
                } else {
                    holder.payment.setVisibility(View.GONE);
                }
            }
            catch (Exception e)
            {
                Timber.e(e);
            }

            return row;
        }


        /**
         * Caches the row's four child views so that recycled rows skip the lookups.
         */
        class Holder {
            TextView name;
            TextView payment;
            TextView report;
            View redo;

            Holder(View view) {
                name = (TextView) view.findViewById(R.id.name);
                payment = (TextView) view.findViewById(R.id.payment_method);
                report = (TextView) view.findViewById(R.id.report);
                redo = view.findViewById(R.id.button_redo);
            }
        }
    }
}
