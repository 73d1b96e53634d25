/*
 * Shows the driver's amount for a finished order, plays a finish sound, then sends the driver back
 * to MainActivity. The done button opens MainActivity with the summary action. The home button,
 * the toolbar arrow and back open it plainly. onDestroy clears the saved current order and the
 * order queue, however the screen is left.
 */
package com.rendatix.driverapp.legacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.base.SoundPlayer;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.StringUtil;

public class OrderResumeActivity extends BaseActivity {
    /**
     * Action set on the MainActivity intent by openSummary, which tells that start apart from the
     * plain one opening the map.
     */
    public static String ACTION_SUMMARY = "open-summary";
    private SoundPlayer soundPlayer = new SoundPlayer();
    private Button btnDone, btnHome;
    private Toolbar toolbar;
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_resume);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.btnDone = (Button) findViewById(R.id.btn_done);
        this.btnHome = (Button) findViewById(R.id.btn_home);
        showWhenLocked();
        backBar(true);
        // The order comes from the "order" extra; fillScreen tolerates it being missing.
        setOrder((Order) getExtra("order"));
        fillScreen();
        soundPlayer.playSound(this, "order_finished.mp3", false);
        setListeners();
    }

    @Override
    protected void onDestroy() {
        UserPref.clearCurrentOrder(this);
        cleanOrderQueue();
        super.onDestroy();
    }

    private void fillScreen() {
        // Any failure, such as a missing order or pricing, is logged and the value text is left
        // unset.
        try {
            TextView tvValue = (TextView) findViewById(R.id.summary_value);
            tvValue.setText(StringUtil.getValueFormatted(this, getOrder().getPricing().getSum_ride_dr()));
        } catch (Exception e) {
            Crashlytics crashlytics = Crashlytics.getInstance();
            crashlytics.core.logException(e);
        }
    }

    private void setListeners() {
        btnHome.setOnClickListener(view -> openMapFragment());
        btnDone.setOnClickListener(view -> openSummary());
        toolbar.setNavigationOnClickListener(view -> openMapFragment());
    }

    private void openSummary() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TOP brings an existing MainActivity to the front and
        // removes the activities above it; this one also finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(OrderResumeActivity.ACTION_SUMMARY);
        startActivity(intent);
        finish();
    }

    //  back returns to the map
    @Override
    public void onBackPressed() {
        openMapFragment();
    }

    private void openMapFragment() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
