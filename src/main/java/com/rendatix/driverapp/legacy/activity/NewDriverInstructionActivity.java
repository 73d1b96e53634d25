/*
 * Shows instructions for drivers who are not yet registered. Layout buttons call the handlers here
 * to send an email, phone the number returned by UserPref.getRendatixPhone, or open the sign-up
 * page in a browser.
 */
package com.rendatix.driverapp.legacy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.pref.UserPref;

/**
 * New driver instruction;
 */
public class NewDriverInstructionActivity extends BaseActivity {
    private static final String REGISTER_LINK = "https://signup.example/contas/criar/mensageiro/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_driver_instruction);
        getSupportActionBar().hide();
    }

    /**
     * Each handler takes a View to match the layout onClick signature, then delegates to inherited
     * helpers.
     */
    public void sendEmail(View view) {
        sendEmail();
    }

    public void callRendatix(View view) {
        call(UserPref.getRendatixPhone(this));
    }

    public void register(View view) {
        // ACTION_VIEW lets whichever app handles web links open the sign-up page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(REGISTER_LINK));
        startActivity(browserIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
