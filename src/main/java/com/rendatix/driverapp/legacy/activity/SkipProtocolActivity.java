/*
 * Builds one radio button per reason label at runtime and maps the chosen button back to the
 * status at the same index. Confirming without a choice only shows a message. With a choice, the
 * task from the incoming extras gets its status and both extras return as the result.
 */
package com.rendatix.driverapp.legacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.Waypoint;

/**
 * Delivery without the receiver's protocol (no one could sign): the driver picks the reason, and
 * the screen returns RESULT_OK with the "task" carrying the skipped-protocol status of that reason
 * (R.array.skip_protocol_status) and the "waypoint" it came with. "back" = false (coming from the
 * incident phone flow) keeps the driver from leaving without an answer.
 */
public class SkipProtocolActivity extends BaseActivity {

    private boolean back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_protocol);
        // A missing extra counts as true, so only a caller that passes false blocks leaving.
        back = getIntent().getBooleanExtra("back", true);
        backBar(back);
        setActionBarTitle(getString(R.string.title_activity_skip_protocol));

        RadioGroup reasons = findViewById(R.id.skip_protocol_reasons);
        String[] labels = getResources().getStringArray(R.array.skip_protocol_reasons);
        for (int i = 0; i < labels.length; i++) {
            RadioButton reason = new RadioButton(this);
            // Ids start at 1 because getCheckedRadioButtonId returns -1 when nothing is checked.
            // Subtracting 1 in the listener then gives the label index: the third label has id 3
            // and index 2.
            reason.setId(i + 1);
            reason.setText(labels[i]);
            reasons.addView(reason);
        }
        findViewById(R.id.skip_protocol_confirm).setOnClickListener(v -> confirm(reasons.getCheckedRadioButtonId() - 1));
    }

    private void confirm(int reason) {
        // Nothing checked arrives here as -2 and stops.
        if (reason < 0) {
            showMessage(R.string.message_skip_protocol_choose);
            return;
        }
        Task task = getExtra("task");
        Waypoint waypoint = getExtraNotMandatory("waypoint");
        // The status array must be at least as long as the reasons array and in the same order.
        task.setSkippedProtocolStatus(getResources().getIntArray(R.array.skip_protocol_status)[reason]);
        Intent data = new Intent();
        data.putExtra("task", task);
        data.putExtra("waypoint", waypoint);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // When back is false the press is swallowed, so the driver can leave only through confirm.
        if (back) {
            super.onBackPressed();
        }
    }
}
