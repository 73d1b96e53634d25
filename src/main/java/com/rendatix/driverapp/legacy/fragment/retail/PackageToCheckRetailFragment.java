/*
 * Lists the packages still to be checked at the current waypoint. Each row's report and check
 * buttons hand the task to the pickup activity, and optional pickup instructions appear above the
 * list. The activity and the adapter are set up in onActivityCreated, which runs after
 * onCreateView has found the list view and the instructions view, so those lookups already exist
 * when they are used. prepareInstructionsView is public and reads the waypoint again on every
 * call.
 */
package com.rendatix.driverapp.legacy.fragment.retail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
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

public class PackageToCheckRetailFragment extends Fragment {
    private final String TAG = PackageToCheckRetailFragment.class.getSimpleName();

    private OrderRetailCheckPackagePickupActivity activity;

    private AbsListView mListView;
    private ListAdapter mAdapter;

    private TextView instructionsTextView;

    public PackageToCheckRetailFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_to_check_retail, container, false);

        mListView = (AbsListView) view.findViewById(android.R.id.list);
        // The list view shows the empty view whenever the adapter has no rows.
        mListView.setEmptyView(view.findViewById(android.R.id.empty));
        instructionsTextView = (TextView) view.findViewById(R.id.pickup_instructions_textview);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host is taken here rather than in onAttach, so activity stays null until this point.
        // Any call to prepareInstructionsView before this would fail.
        activity = (OrderRetailCheckPackagePickupActivity) getActivity();

        // montar array de packages
        mAdapter = new PackageToCheckListAdapter(getActivity(), R.layout.item_package_to_check_retail,
                activity.getOrder().getCurrentWaypoint().getPackagesToCheck());
        // The adapter is attached only now, after the view exists and the activity is known.
        mListView.setAdapter(mAdapter);

        activity.setTitle(R.string.title_fragment_pickup_items);

        // This runs last because it needs both activity and instructionsTextView.
        prepareInstructionsView();
    }

    public void prepareInstructionsView() {
        String instructions = activity.getOrder().getCurrentWaypoint().getInstructions();
        // Instructions show only when the text is non-empty and at least one package remains. For
        // example, instructions with zero packages left keep the view hidden.
        if (instructions != null && instructions.length() > 0 &&
                activity.getOrder().getCurrentWaypoint().getPackagesToCheck().size() > 0) {

            // Long instructions scroll inside the text view's own bounds.
            instructionsTextView.setMovementMethod(new ScrollingMovementMethod());
            instructionsTextView.setVisibility(View.VISIBLE);

            // Html.fromHtml treats newlines as whitespace, so each one becomes a <br/>. For
            // example, "a\nb" renders on two lines. Any markup inside the instructions is rendered
            // as HTML as well.
            instructions = instructions.replace("\n", "<br/>");
            instructionsTextView.setText(Html.fromHtml("<b>Instruções de coleta:</b><br/>" + instructions));
        } else {
            instructionsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds each task row. The report and check buttons both pass the task to the activity.
     */
    public class PackageToCheckListAdapter extends ArrayAdapter<Task> {

        Context context;
        List<Task> data = null;
        int layoutResourceId;

        public PackageToCheckListAdapter(Context context, int layoutResourceId, List<Task> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows carry their Holder in the view tag, so the lookups run only on first
            // inflation.
            View row = convertView;
            try
            {
                Holder holder = null;

                if (row == null) {
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    row = inflater.inflate(layoutResourceId, parent, false);
                    holder = new Holder(row);
                    row.setTag(holder);
                } else {
                    holder = (Holder) row.getTag();
                }

                // Cleared first, so a failing bind below leaves nothing of the previous task.
                holder.name.setText("");
                holder.payment.setVisibility(View.GONE);
                holder.report.setOnClickListener(null);
                holder.check.setOnClickListener(null);

                final Task task = data.get(position);

                holder.name.setText(task.getPkg().getRecipient().getName());

                // A new listener on each bind ties the button to the task now shown in the row.
                holder.report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startReport(task);
                    }
                });

                holder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Before the task goes to checkPackage, its protocol gets these fixed name
                        // and document values. Every check made through this button writes the
                        // same two values.
                        task.getProtocol().setName("Protocolo Digital");
                        task.getProtocol().setDoc("17569836-5");
                        activity.checkPackage(task);
                    }
                });

                // The payment label appears only for a card or money charge, using the order's
                // label for the charge method.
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
            View report;
            View check;

            Holder(View view) {
                name = (TextView) view.findViewById(R.id.name);
                payment = (TextView) view.findViewById(R.id.payment_method);
                report = view.findViewById(R.id.button_report);
                check = view.findViewById(R.id.retail_button_check);
            }
        }
    }
}
