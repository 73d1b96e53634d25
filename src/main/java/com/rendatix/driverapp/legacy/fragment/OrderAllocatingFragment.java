/*
 * Drives the waiting screen shown while the server decides whether this driver gets an offered
 * order. Two main-thread handlers run side by side: one ticks a one-second countdown that only
 * changes the display, and the other polls every three seconds. Depending on the current election
 * status, each poll either asks the server for the status or asks it to confirm the order. A
 * shared running flag keeps status and confirm requests from overlapping, and two counters cap how
 * many of each are sent before the election is declared lost. Success or failure, while the
 * fragment is attached, stops both loops and shows the result; four seconds later it opens the
 * order screen or closes the activity.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.OrderOfferActivity;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.OrderOffer;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpStatus;

import org.json.JSONObject;

public class OrderAllocatingFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the offer and onCreate reads it back.
     */
    private static final String ORDER_OFFER = "order";
    private static final String TAG = OrderAllocatingFragment.class.getSimpleName();

    private OrderOfferActivity activity;
    private OrderOffer orderOffer;
    private ScreenHolder holder;

    private Handler handTimer = new Handler();
    private Handler handUpdateStatus = new Handler();
    /**
     * Seconds shown on the countdown; onCreate replaces this with the offer's estimate when that
     * estimate is positive.
     */
    private int time = 30;
    /**
     * Status polls left. callStatus decrements before each request, and updateStatus fails the
     * election once the value is below zero, so at most 21 status requests go out; polls skipped
     * because a request is still running don't count.
     */
    private int timeOutAllocation = 20;
    /**
     * Same cap for confirm requests: starting at 5, at most 6 are sent before updateStatus calls
     * electionFail.
     */
    private int timeOutConfirmation = 5;
    /**
     * Holds one of the two constants below, or whatever integer the status response sends.
     */
    private int statusElection;
    /**
     * True while a status or confirm request is in flight; onFinish clears it whichever way the
     * request ends.
     */
    private boolean running;

    /**
     * Server status codes: 1 keeps polling the status, and 2 means this driver won and must
     * confirm.
     */
    private static final int ORDER_ELECTION_ON_GOING = 1;
    private static final int ORDER_ELECTION_YOU_GOT_IT = 2;

    /**
     * Posted on handUpdateStatus; each run re-posts itself through updateStatus.
     */
    Runnable runUpdateStatus = new Runnable() {

        public void run() {

            updateStatus();
        }
    };

    /**
     * Posted on handTimer; each run re-posts itself through timer.
     */
    Runnable runTimer = new Runnable() {

        public void run() {

            timer();
        }
    };

    public int getStatusElection() {

        return statusElection;
    }

    public void setStatusElection(int statusElection) {

        this.statusElection = statusElection;
    }

    public boolean isRunning() {

        return running;
    }

    public void setRunning(boolean running) {

        this.running = running;
    }

    /**
     * Hosts create the fragment here so that onCreate finds the offer in its arguments.
     */
    public static OrderAllocatingFragment newInstance(OrderOffer orderOffer) {

        OrderAllocatingFragment fragment = new OrderAllocatingFragment();
        Bundle args = new Bundle();

        args.putSerializable(ORDER_OFFER, orderOffer);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Runs before onCreate, so activity is already set when onCreate uses it; a host that is not
     * an OrderOfferActivity makes the cast throw ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        this.activity = (OrderOfferActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            orderOffer = (OrderOffer) getArguments().getSerializable(ORDER_OFFER);

            // A missing or non-positive estimate keeps the 30-second default.
            if (orderOffer != null && orderOffer.getEstimated() > 0) {

                time = orderOffer.getEstimated();
            }

        } else {

            // Without arguments there is no offer to track, so the user is told and the activity
            // closes.
            activity.showMessage(R.string.message_error_allocating_order);
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_allocating, container, false);

        // The holder must exist before fillScreen and updateStatus run, because both write to its
        // views.
        holder = new ScreenHolder(view);

        fillScreen();

        // Starting in the ongoing state makes the first poll a status request rather than a
        // confirm.
        setStatusElection(ORDER_ELECTION_ON_GOING);
        updateStatus();

        return view;
    }

    @Override
    public void onStart() {

        super.onStart();

        // Checked on every start: SysUtil.isLocked decides whether the alert slides up or down,
        // and the visibility checks avoid replaying the animation on a view already in that state.
        if (SysUtil.isLocked(activity)) {

            if (holder.alertView.getVisibility() != View.VISIBLE) {

                holder.showAlert();
            }
        } else if (holder.alertView.getVisibility() == View.VISIBLE) {

            holder.hideAlert();
        }
    }

    private void fillScreen() {

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
        // Spins the clock background for as long as the screen is shown.
        animation.setRepeatCount(Animation.INFINITE);

        holder.clockBackground.startAnimation(animation);

        timer();
    }

    /**
     * One countdown tick, started by fillScreen and then re-run each second by runTimer until
     * stopHands.
     */
    public void timer() {

        holder.timerView.setText(String.valueOf(time));

        // Re-posted before the check, so ticks keep coming after zero; at zero each tick writes 0,
        // and setTimeOut blanks it at once in favour of the time-out message.
        handTimer.postDelayed(runTimer, 1000);

        // Example: with time 3 the view shows 3, 2, 1, and from the next tick on the time-out
        // message stands in place of the number; polling is not affected.
        if (time > 0) {

            time--;

        } else {

            holder.setTimeOut();
        }
    }

    /**
     * One poll step, run once from onCreateView and then every 3 seconds.
     */
    private void updateStatus() {

        // Either counter below zero means its request cap is used up.
        if (timeOutAllocation < 0 || timeOutConfirmation < 0) {

            electionFail();

        } else {

            // Scheduled before dispatching, so polling goes on whatever the request does; a status
            // other than 1 or 2 sends nothing and leaves both counters unchanged.
            handUpdateStatus.postDelayed(runUpdateStatus, 3000);

            switch (getStatusElection()) {

                case ORDER_ELECTION_ON_GOING:
                    callStatus();
                    break;

                case ORDER_ELECTION_YOU_GOT_IT:
                    callConfirm();
                    break;
            }
        }
    }

    /**
     * Requests the election status; the counter is spent only when a request is actually sent.
     */
    public void callStatus() {

        if (isRunning()) {

            Log.i(TAG, "* * * * Request 'call status' is running - ignore");
            return;
        }

        setRunning(true);

        timeOutAllocation--;

        Log.i(TAG, "Call status - timeout allocation: " + timeOutAllocation);

        try {

            RendatixRestClient.get(activity, getString(R.string.url_election_status, orderOffer.getId()), new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                    try {

                        activity.hideAlert();

                        String result = new String(bytes, "UTF-8");

                        JSONObject json = new JSONObject(result);

                        Log.i(TAG, "Status " + result);

                        // A response without status keeps the current state, while a status of 2
                        // makes the next poll call callConfirm.
                        if (json.has("status")) {

                            setStatusElection(json.getInt("status"));
                        }

                    } catch (Exception e) {

                        Crashlytics.getInstance().core.logException(e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

                    Log.i(TAG, "Status error " + statusCode);

                    // HTTP 410 ends the election as lost; any other failure is only logged, and
                    // the next poll retries while the counter allows.
                    if (statusCode == HttpStatus.SC_GONE) {

                        electionFail();
                    }
                }

                // Runs after either outcome, releasing the running flag for the next poll.
                @Override
                public void onFinish() {

                    setRunning(false);
                }
            });

        } catch (Exception e) {

            Crashlytics.getInstance().core.logException(e);
        }
    }

    /**
     * Asks the server to hand this driver the order; it is sent instead of callStatus once the
     * status is 2.
     */
    public void callConfirm() {

        if (isRunning()) {

            Log.i(TAG, "* * * * Request 'confirm' is running - ignore");
            return;
        }

        setRunning(true);

        timeOutConfirmation--;

        Log.i(TAG, "Call confirm - time out: " + timeOutConfirmation);

        try {

            RendatixRestClient.post(activity, getString(R.string.url_election_confirm, orderOffer.getId()), null ,new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                    try {

                        activity.hideAlert();

                        String result = new String(bytes, "UTF-8");

                        // Validates that the response is JSON before parsing it
                        new JSONObject(result);

                        Log.i(TAG, "Confirm " + result);

                        // A body that parses to an Order means the confirmation succeeded; a parse
                        // exception is logged, and the next poll tries again while
                        // timeOutConfirmation lasts.
                        Order order = MainApplication.gson.fromJson(result, Order.class);

                        if (order != null) {

                            electionSuccess(order);
                        }

                    } catch (Exception e) {

                        Crashlytics.getInstance().core.logException(e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

                    Log.i(TAG, "Confirm error " + statusCode);

                    if (statusCode == HttpStatus.SC_GONE) {

                        electionFail();
                    }
                }

                @Override
                public void onFinish() {

                    setRunning(false);
                }
            });

        } catch (Exception e) {

            Crashlytics.getInstance().core.logException(e);
        }
    }

    /**
     * Ends the election as won; the isAdded check skips all UI work if the fragment is no longer
     * attached.
     */
    private void electionSuccess(final Order order) {

        if (isAdded()) {

            // Stopping both loops first keeps later ticks or polls from overwriting the result
            // screen.
            stopHands();

            holder.setFinishSuccess();

            // After 4 seconds on the success screen, the order opens in the activity screen that
            // matches its type; a pro order goes to startOrderPro even if isRetail is also true.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    if (order.isPro()) {

                        activity.startOrderPro(order);

                    } else if (order.isRetail()) {

                        activity.startOrderRetail(order);

                    } else {

                        activity.startOrder(order);
                    }
                }
            }, 4000);
        }
    }

    /**
     * Ends the election as lost, shows the failure screen and closes the activity after 4 seconds;
     * does nothing if the fragment is not attached.
     */
    private void electionFail() {

        if (isAdded()) {

            stopHands();

            holder.setFinishFail();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    activity.finish();
                }
            }, 4000);
        }
    }

    /**
     * Removes pending ticks and polls; the 4-second result runnables run on their own Handlers and
     * are not cancelled here.
     */
    private void stopHands() {

        if (handTimer != null) {

            handTimer.removeCallbacks(runTimer);
        }

        if (handUpdateStatus != null) {

            handUpdateStatus.removeCallbacks(runUpdateStatus);
        }
    }

    /**
     * Looks up the screen's views once and applies each display state to them.
     */
    private class ScreenHolder {

        private TextView timerView;
        private TextView timeOutView;
        private TextView message;
        private ImageView clockBackground;
        private ImageView clockFront;
        private View alertView;

        public ScreenHolder(View view) {

            timerView = (TextView) view.findViewById(R.id.timer);
            timeOutView = (TextView) view.findViewById(R.id.time_out);
            message = (TextView) view.findViewById(R.id.allocating_message);
            clockBackground = (ImageView) view.findViewById(R.id.image_background);
            clockFront = (ImageView) view.findViewById(R.id.image_front);
            alertView = (View) view.findViewById(R.id.alert);
        }

        /**
         * Resets the message and clock to the allocating look and hides the time-out text and the
         * front icon.
         */
        public void setLoading() {

            message.setText(getString(R.string.message_allocating));
            clockBackground.setImageResource(R.drawable.clock_down);
            timeOutView.setVisibility(View.INVISIBLE);
            clockFront.setVisibility(View.INVISIBLE);
        }

        /**
         * Success and failure differ only in text and images; both clear the countdown and the
         * time-out text.
         */
        public void setFinishSuccess() {

            message.setText(getString(R.string.message_allocating_success));
            clockBackground.setImageResource(R.drawable.clock_down_yes);
            clockFront.setImageResource(R.drawable.check);
            clockFront.setVisibility(View.VISIBLE);
            timeOutView.setText("");
            timerView.setText("");
        }

        public void setFinishFail() {

            message.setText(getString(R.string.message_allocating_fail));
            clockBackground.setImageResource(R.drawable.clock_down_no);
            clockFront.setImageResource(R.drawable.no);
            clockFront.setVisibility(View.VISIBLE);
            timeOutView.setText("");
            timerView.setText("");
        }

        public void setTimeOut() {

            clockFront.setVisibility(View.INVISIBLE);
            timeOutView.setText(R.string.message_allocating_time_out);
            timerView.setText("");
        }

        /**
         * Slides the alert in after a 1-second delay with a 700 ms animation; visibility changes
         * only when the delayed runnable runs.
         */
        public void showAlert() {

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                    animation.setDuration(700);
                    alertView.setAnimation(animation);
                    alertView.setVisibility(View.VISIBLE);
                }
            }, 1000);
        }

        /**
         * Mirror of showAlert: after 1 second the alert slides down and is removed from the layout
         * with GONE.
         */
        public void hideAlert() {

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
                    animation.setDuration(700);
                    alertView.setAnimation(animation);
                    alertView.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Puts a placeholder entry in before the base class saves, so the saved bundle is never
        // empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Cancels the countdown and polling so they stop touching the views once the fragment is
        // destroyed.
        stopHands();
    }
}
