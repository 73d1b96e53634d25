/*
 * Collects the signer's name and, for pro orders, a document number, then opens the signature
 * capture screen and stores the signature it returns. A click runs formValidation, which calls
 * startCaptureSignature. The result arrives in onActivityResult, which calls saveSignature and
 * then addSignature to queue an upload worker and record the form locally. For a pro order on a CD
 * waypoint, the fragment then calls finishSignatureCollection and waits for a checkpoint
 * broadcast. The receiver is live only between onStart and onStop, and it either saves the order
 * and finishes or cancels the waypoint's work and switches to retry mode. activity and
 * currentWaypoint must be set in onActivityCreated before any of these callbacks run.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.ui.screen.ErrorViewHandlerKt;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointHelperKt;
import com.rendatix.driverapp.data.worker.signature.SignatureHelperKt;
import com.rendatix.driverapp.legacy.activity.CaptureSignatureActivity;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.activity.order.OrderFinishWaypointMethodsKt;
import com.rendatix.driverapp.legacy.model.AWSForm;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.sqlite.DBSignature;
import com.rendatix.driverapp.legacy.util.SysUtil;
import com.rendatix.elke.widget.button.ElkeButton;
import com.rendatix.elke.widget.input.ElkeInput;
import com.rendatix.elke.widget.input.ElkeTextInputLayout;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class RequestSignatureFragment extends Fragment {

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the capture screen's answer.
     */
    public final static int SIGNATURE_ACTIVITY = 1;

    /**
     * Host activity, cast in onActivityCreated and re-read in onActivityResult; it supplies the
     * order, the task, the alert checker and the finish callbacks.
     */
    private RequestSignatureActivity activity;
    /**
     * Waypoint the signature is attached to, chosen once in onActivityCreated.
     */
    private Waypoint currentWaypoint;

    private ScreenHolder holder;

    @Inject
    FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_request_signature, container, false);

        holder = new ScreenHolder(v);

        // The click has two modes, chosen by the button label: normally it validates the form, but
        // after a failed checkpoint the label reads retry and the click resends the collection
        // without capturing a new signature.
        holder.buttonSignature.setOnClickListener(view -> {

            if (!holder.isRetrying()) {
                formValidation();
                return;
            }

            // The retry path needs network; on success it shows loading and disables the inputs
            // until a checkpoint broadcast hides it again.
            if (SysUtil.isNetworkAvailable(activity)) {
                OrderFinishWaypointMethodsKt.finishSignatureCollection(activity, currentWaypoint, activity.getOrder());
                holder.showLoading();
            } else {
                ErrorViewHandlerKt.showFailureDialog(activity, getString(R.string.error_noInternet_description), () -> null);
            }

        });

        holder.editTextName.requestFocus();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast assumes the host is a RequestSignatureActivity, and it must run before
        // injection and before anything below reads activity.
        activity = (RequestSignatureActivity) getActivity();

        AndroidSupportInjection.inject(this);

        // The document field is shown only for pro orders, which matches formValidation checking
        // the document only when isPro is true.
        if (activity.getOrder().isPro()) {
            holder.edtDocLayout.setVisibility(View.VISIBLE);
        } else {
            holder.edtDocLayout.setVisibility(View.GONE);
        }

        // An explicit waypoint_id extra takes priority; otherwise the order's current waypoint is
        // used.
        if (activity.getIntent().hasExtra("waypoint_id")) {

            currentWaypoint = activity.getOrder().getWaypoint(activity.getIntent().getIntExtra("waypoint_id", 0));

        } else
            currentWaypoint = activity.getOrder().getCurrentWaypoint();
    }

    @Override
    public void onStart() {
        super.onStart();

        activity.getAlertChecker().checkAllAlerts();

        // The receiver is paired with onStop, so a checkpoint broadcast sent while the fragment is
        // stopped never reaches it.
        registerReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();

        unregisterReceiver();
    }

    /**
     * Caches the form views and holds the loading and retry UI states; retry mode is known only
     * from the button text.
     */
    private class ScreenHolder {

        ElkeInput editTextName;
        ElkeInput editTextDoc;
        private ElkeTextInputLayout edtNameLayout;
        private ElkeTextInputLayout edtDocLayout;
        private ElkeButton buttonSignature;
        private View loadingView;

        public ScreenHolder(View rootView) {
            editTextName = (ElkeInput) rootView.findViewById(R.id.signature_name);
            editTextDoc = (ElkeInput) rootView.findViewById(R.id.signature_doc);

            edtNameLayout = rootView.findViewById(R.id.edt_name_layout);
            edtDocLayout = rootView.findViewById(R.id.edt_doc_layout);

            buttonSignature = (ElkeButton) rootView.findViewById(R.id.button_signature);
            loadingView = rootView.findViewById(R.id.loading_signature);
        }

        public void showLoading() {
            loadingView.setVisibility(View.VISIBLE);
            disableViews();
        }

        public void hideLoading() {
            loadingView.setVisibility(View.GONE);
            enableViews();
        }

        public void disableViews() {
            editTextName.setEnabled(false);
            editTextDoc.setEnabled(false);
            buttonSignature.setEnabled(false);
        }

        public void enableViews() {
            editTextName.setEnabled(true);
            editTextDoc.setEnabled(true);
            buttonSignature.setEnabled(true);
        }

        /**
         * The inputs stay disabled but the button keeps its enabled state with the retry label, so
         * the next click takes the retry branch instead of validating.
         */
        public void enableTryAgain() {
            editTextName.setEnabled(false);
            editTextDoc.setEnabled(false);
            buttonSignature.setText(R.string.btn_retry);
        }

        public boolean isRetrying() {
            // Compares the current label with the localized retry string; nothing in this class
            // sets the label back, so once retry mode starts every later click retries.
            return buttonSignature.getText().equals(getString(R.string.btn_retry));
        }

    }

    /**
     * Receives both success and failure checkpoint results and acts only on those for this order's
     * CD waypoints.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The waypoint id comes as a long extra that defaults to 0, and "check" carries the
            // checkpoint type.
            Long waypointId = intent.getLongExtra("point", 0);
            String type = intent.getStringExtra("check");

            // Only "out" checkpoints on pro orders are handled; any other broadcast is ignored and
            // the loading view stays up.
            if (activity.getOrder().isPro() && type.equals("out")) {

                final Waypoint waypoint = activity.getOrder().getWaypoint(waypointId);

                if (!waypoint.isCD()) {
                    return;
                }

                // Loading is hidden before either branch, so all views are re-enabled first; the
                // failure branch then disables the inputs again.
                holder.hideLoading();

                if (intent.getAction().equals("com.rendatix.sent.CHECKPOINT")) {
                    // On success the order carried in the broadcast becomes the saved current
                    // order before the activity finishes.
                    UserPref.saveCurrentOrder(context, (Order) intent.getSerializableExtra("order"));
                    activity.finishSuccess(null);

                } else if (intent.getAction().equals("com.rendatix.sent.failed.CHECKPOINT")) {

                    // On failure the unique work named after this waypoint's id is cancelled and
                    // finished work records are pruned before retry is offered.
                    WorkManager workManager = WorkManager.getInstance(activity);
                    workManager.cancelUniqueWork(CheckpointHelperKt.getWorkerSequentiallyJobName(waypoint.getId()));
                    workManager.pruneWork();

                    holder.enableTryAgain();

                    String errorMessage = intent.getStringExtra("error_message");

                    ErrorViewHandlerKt.showFailureDialog(activity, errorMessage, () -> null);

                }

            }

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Re-reads the host activity; a null result is only logged.
            activity = (RequestSignatureActivity) getActivity();
            if (activity == null) {
                Timber.e(new NullPointerException("getActivity() is null in RequestSignatureFragment's onActivityResult."));
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // Only the capture request with RESULT_OK is handled; a cancelled capture leaves the form
        // as it was.
        if (requestCode == SIGNATURE_ACTIVITY && resultCode == Activity.RESULT_OK) {

            Bundle extras = data.getExtras();

            String uri = extras.getString("uri");

            // The capture screen must report status "done", compared case-insensitively; anything
            // else saves nothing.
            if (!"done".equalsIgnoreCase(extras.getString("status"))) {
                return;
            }

            Order order = activity.getOrder();

            // The name is stored as typed, untrimmed, although validation checked a trimmed copy.
            currentWaypoint.getStatusItems().setSignatureName(holder.editTextName.getText().toString());

            saveSignature(uri);

            // Pro orders on a CD waypoint wait for the checkpoint broadcast, or drop straight into
            // retry mode when offline; every other order is saved and finished at once.
            if (activity.getOrder().isPro() && currentWaypoint.isCD()) {

                if (SysUtil.isNetworkAvailable(activity)) {
                    OrderFinishWaypointMethodsKt.finishSignatureCollection(activity, currentWaypoint, order);
                    holder.showLoading();
                } else {
                    holder.enableTryAgain();
                    ErrorViewHandlerKt.showFailureDialog(activity, getString(R.string.error_noInternet_description), () -> null);
                }

            } else {
                UserPref.saveCurrentOrder(activity, order);
                activity.setButtonVisible(true);
                activity.finishSuccess(null);
            }


        }

    }

    /**
     * Attaches the signature file to the task's acknowledgement form when a task exists, otherwise
     * to the waypoint's protocol and post form. Any exception is logged and swallowed, so
     * onActivityResult carries on even if saving fails.
     */
    private void saveSignature(String uri) {

        try {

            Task task = activity.getTask();
            if (task != null) {
                task.setSuccessStatus(holder.editTextName.getText().toString(), holder.editTextDoc.getText().toString());
                AWSForm awsForm = task.getAck_form();
                awsForm.setFile(uri);
                addSignature(awsForm);
            } else {

                currentWaypoint.setSignatureLocalUrl(uri);
                currentWaypoint.getProtocol().setStatus(2);
                currentWaypoint.getProtocol().setName(holder.editTextName.getText().toString());
                currentWaypoint.getProtocol().setDoc(holder.editTextDoc.getText().toString());

                AWSForm awsForm = currentWaypoint.getPost_form();
                awsForm.setFile(uri);
                addSignature(awsForm);
            }

        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Hands the same form both to a WorkManager upload job and to the local signature table.
     */
    private void addSignature(AWSForm awsForm) {

        WorkManager workManager = WorkManager.getInstance(activity)
        ;
        workManager.enqueue(SignatureHelperKt.newSignatureWorker(awsForm));

        DBSignature dbSignature = new DBSignature(activity);
        dbSignature.addSignature(awsForm);

    }

    /**
     * Clears old errors and then checks the fields. For pro orders the trimmed document must be
     * non-empty and at least 5 characters long. The trimmed name must contain a single space that
     * splits it into parts. Capture starts only if every check passes.
     */
    public void formValidation() {

        holder.editTextName.setError(null);
        holder.editTextDoc.setError(null);

        String name = holder.editTextName.getText().toString().trim();
        String doc = holder.editTextDoc.getText().toString().trim();

        View focusView = null;
        boolean isFailed = false;

        boolean isPro = activity.getOrder().isPro();

        if (isPro) {

            if (TextUtils.isEmpty(doc)) {
                holder.edtDocLayout.showError(getString(R.string.error_field_empty_doc));
                focusView = holder.editTextDoc;
                isFailed = true;

            } else if (doc.length() < 5) {
                holder.edtDocLayout.showError(getString(R.string.error_field_invalid_doc));
                focusView = holder.editTextDoc;
                isFailed = true;
            }
        }

        // Splits on single spaces: "Ana" gives length 1 and fails, "Ana Lima" gives 2 and passes,
        // and "Ana  Lima" gives 3 because of the empty middle part.
        String[] split = name.split(" ");

        // The name is checked after the document, so when both fail, focus goes to the name field.
        if (TextUtils.isEmpty(name)) {
            holder.edtNameLayout.showError(getString(R.string.error_field_empty_name));
            focusView = holder.editTextName;
            isFailed = true;

        } else if (split.length <= 1){

            holder.edtNameLayout.showError(getString(R.string.error_field_empty_name));
            focusView = holder.editTextName;
            isFailed = true;
        }

        // focusView is set whenever isFailed is true, so requestFocus has a view to act on.
        if (isFailed) {
            focusView.requestFocus();
        } else {
            startCaptureSignature();
        }

    }

    /**
     * Passes the raw, untrimmed name to the capture screen, which answers through onActivityResult
     * with the same request code.
     */
    private void startCaptureSignature() {

        Intent intent = new Intent(activity, CaptureSignatureActivity.class);
        intent.putExtra("name", holder.editTextName.getText().toString());

        startActivityForResult(intent, SIGNATURE_ACTIVITY);
    }

    /**
     * Listens for both checkpoint actions on the host activity; on Android 13 and later,
     * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
     */
    public void registerReceiver() {

        if (receiver == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rendatix.sent.CHECKPOINT");
        filter.addAction("com.rendatix.sent.failed.CHECKPOINT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    /**
     * Unregistering a receiver that is not registered throws, so the error is logged and ignored.
     */
    public void unregisterReceiver() {

        if (receiver == null) {
            return;
        }

        try {
            activity.unregisterReceiver(receiver);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
