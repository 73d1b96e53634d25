/*
 * Asks the driver whether the package in a Task was delivered, and routes the answer to the
 * hosting OrderPackageDeliveryActivity. The Task comes from the fragment arguments in
 * onActivityCreated, and fillScreen then wires the two buttons and builds the HTML title. The
 * delivery button goes to the signature step. The problem button either opens a dialog offering an
 * incident report or a protocol skip, or goes straight to the incident report, depending on
 * whether the task's report can be skipped.
 */
package com.rendatix.driverapp.legacy.fragment.pro;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.OrderPackageDeliveryActivity;
import com.rendatix.driverapp.legacy.model.Task;

import timber.log.Timber;

public class OrderDeliveryFragment extends Fragment {

    private final static String TAG = "OrderDeliveryFragment";

    /**
     * Created in onCreateView; fillScreen dereferences it, so it relies on the view existing
     * before onActivityCreated runs.
     */
    private ScreenHolder holder;
    private OrderPackageDeliveryActivity activity;
    private Task task;

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public OrderDeliveryFragment() {
        super();
    }

    /**
     * The task is stored under the "task" key. onActivityCreated reads it back and overwrites
     * anything set earlier through setTask, and the Bundle survives fragment recreation.
     */
    public static OrderDeliveryFragment newInstance(Task task) {
        OrderDeliveryFragment f = new OrderDeliveryFragment();
        Bundle args = new Bundle();
        args.putSerializable("task", task);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_order_delivery, container, false);
        holder = new ScreenHolder(fragment);
        return fragment;
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be an OrderPackageDeliveryActivity, otherwise a
        // ClassCastException is thrown here.
        activity = (OrderPackageDeliveryActivity) getActivity();
        setTask((Task) getArguments().getSerializable("task"));
        fillScreen();
    }

    private void fillScreen() {
        // Any failure while binding, such as a task without a package, is only logged; listeners
        // already set stay attached and the title may stay empty.
        try {
            holder.delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startSignature(getTask(), "");
                }
            });
            holder.zendesk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skippable reports get the two-choice dialog; non-skippable ones go straight
                    // to the incident flow.
                    if (getTask().getReport().isCanSkip()) {
                        houstonWeHaveAProblem();
                    } else {
                        report();
                    }
                }
            });

            String receiverName = task.getPkg().getReceiver();
            // TextUtils.isEmpty is true for both null and "", so only a non-empty receiver adds
            // the parenthesised name. For code 123 and no receiver, the title shows #123 in bold
            // with no parentheses.
            if (TextUtils.isEmpty(receiverName)) {
                holder.title.setText(Html.fromHtml(String.format("Conseguiu entregar o pacote <b>#%1$s</b>?", task.getPkg().getCode())));
            } else {
                String text = String.format("Conseguiu entregar o pacote <b>#%1$s</b> (%2$s)?", task.getPkg().getCode(),receiverName );
                holder.title.setText(Html.fromHtml(text));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A new Dialog is built on every click. Each button runs its action first and then dismisses
     * the dialog.
     */
    private void houstonWeHaveAProblem() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.houston_we_have_a_problem_pro);

        dialog.findViewById(R.id.talk_to_rendatix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.skip_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipProtocol();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void report() {
            // Reads the task through getTask, so it sees whatever onActivityCreated or setTask
            // stored last.
            activity.startIncident(getTask());
    }

    private void skipProtocol() {
            activity.startSkipSignature(getTask(), "");
    }

    /**
     * Caches the title and the two button views found once in onCreateView.
     */
    private class ScreenHolder {

        private TextView title;
        private View delivery;
        private View zendesk;

        public ScreenHolder(View v) {
            title = (TextView) v.findViewById(R.id.title);
            delivery = v.findViewById(R.id.delivery);
            zendesk = v.findViewById(R.id.zendesk);

        }
    }
}
