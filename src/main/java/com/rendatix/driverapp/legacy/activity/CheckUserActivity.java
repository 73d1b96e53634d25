/*
 * Drives phone-number login. The user enters an area code and a number, and the number is posted
 * to a check-phone endpoint. On success a code field appears, and the SMS verification code is
 * either typed or filled in from a local broadcast. That code is posted with the push registration
 * id; a successful reply stores email and API key in UserPref, then a profile request stores the
 * user before the home screen starts. The isPhoneChecked flag decides whether the shared check
 * button verifies the phone or the code, and ScreenHolder holds the views and builds the phone
 * string both requests use.
 */
package com.rendatix.driverapp.legacy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.data.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.conn.DataMaker;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.model.CheckCodeResponse;
import com.rendatix.driverapp.legacy.model.User;
import com.rendatix.driverapp.legacy.model.ValidationResponse;
import com.rendatix.driverapp.legacy.pref.AutoCompletePref;
import com.rendatix.driverapp.legacy.pref.BuildPref;
import com.rendatix.driverapp.legacy.pref.GCMPref;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.rendatix.driverapp.legacy.util.ResponseUtil;
import com.rendatix.driverapp.legacy.util.StringUtil;
import com.rendatix.driverapp.ui.screen.home.HomeActivity;
import com.rendatix.driver.base.util.RemoteConfigEnum;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements OnItemSelectedListener so the environment spinner set up in fillScreen can report
 * selections to onItemSelected below.
 */
public class CheckUserActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    private static final String TAG = CheckUserActivity.class.getSimpleName();

    @Inject
    public FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper;

    private ScreenHolder holder;
    /**
     * True once the server accepted the phone, which makes check() submit the code instead.
     * setAutoCheckCode sets it and the edit button clears it.
     */
    private boolean isPhoneChecked = false;
    /**
     * callCheckCode sends a request only while this is false; the failure handlers of both the
     * code and the profile requests set it back to false.
     */
    private boolean checking = false;

    /**
     * Broadcast receiver to handle internet alerts sent.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get alert
            Alert alert = (Alert) intent.getSerializableExtra("alert");

            if (alert != null) {
                Log.i(TAG, "* Broadcast receiver check user: " + alert.toString());

                // Only alerts with the internet action change the alert view; other actions
                // reaching this receiver are ignored.
                if (alert.getAction().equals("com.rendatix.alert.INTERNET")) {
                    if (alert.getStatus())
                        hideAlert();
                    else
                        showAlert();
                }

            } else {
                Log.i(TAG, "* Broadcast receiver without alert object");
            }
        }
    };

    /**
     * If there is an SMS and the user is on this check_user screen, then try to pickup verification code
     * sent through SMS, so the user doesn't need to type the code.
     */
    private BroadcastReceiver smsBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            // Only messages starting with the app's own string resource are parsed. An empty
            // extracted code, or MainActivity.isRunning() returning true, leaves the field
            // untouched.
            if (message.startsWith(getString(R.string.rendatix))) {
                String code = StringUtil.statementVerificationCode(message);
                if (!code.isEmpty() && !MainActivity.isRunning()) {
                    // The field is filled before checkCode runs because checkCode reads the code
                    // back from this field.
                    holder.fieldCode.setText(code);
                    checkCode();
                }
            }
        }
    };

    /**
     * Register broadcast alert receiver.
     */
    private void registerReceiver() {
        if (receiver != null) {
            // The filter admits only the internet alert action; the SMS receiver gets its own
            // filter through LocalBroadcastManager in onCreate.
            IntentFilter filter = new IntentFilter("com.rendatix.alert.INTERNET");
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Unregister broadcast alert receiver.
     */
    private void unregisterReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_user);
        AndroidInjection.inject(this);
        registerReceiver();
        getSupportActionBar().hide();

        // The holder must exist before fillScreen attaches listeners to its views and before the
        // SMS receiver, registered below, writes into holder.fieldCode.
        holder = new ScreenHolder(getWindow().getDecorView().findViewById(android.R.id.content));
        fillScreen();

        LocalBroadcastManager.getInstance(this).registerReceiver(
                smsBroadCastReceiver, new IntentFilter(getString(R.string.sms_event)));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilt on every resume so numbers saved by AutoCompletePref after a successful phone
        // check appear as suggestions; a threshold of 1 shows them after the first typed
        // character.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, AutoCompletePref.getAutoCompletePhone(this));
        holder.fieldPhone.setThreshold(1);
        holder.fieldPhone.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The alert receiver and the local SMS receiver registered with LocalBroadcastManager are
        // both unregistered here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsBroadCastReceiver);
        unregisterReceiver();
    }

    private void fillScreen() {
        // PHONE
        holder.fieldPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkPhone();
                }
                // Returning false lets the keyboard still run its default Done handling after the
                // check starts.
                return false;
            }
        });

        // DDD
        holder.fieldDdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus jumps to the number only when the area code is exactly two characters;
                // pasting three or more leaves focus in the area code field.
                if (s.toString().length() == 2) {
                    holder.fieldPhone.requestFocus();
                }
            }
        });

        // CODE
        holder.fieldCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkCode();
                }
                return false;
            }
        });

        // BUTTON
        holder.buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the user change the number: with the flag cleared the check button verifies
                // the phone again, and hideCode re-enables both phone fields.
                isPhoneChecked = false;
                holder.hideCode();
            }
        });

        // Allow use custom base url for developers.
        if (!BuildUtil.isProduction()) {
            // Only non-production builds show the spinner, filled from the custom_base_urls array;
            // a selection reaches onItemSelected, which stores the chosen URL.
            holder.environmentSpinner.setVisibility(View.VISIBLE);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.custom_base_urls, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.environmentSpinner.setAdapter(adapter);
            holder.environmentSpinner.setOnItemSelectedListener(this);
        }
    }

    /***
     * Performs validation of the view according to fields current state e.g. code hidden, just check phone, check code;
     *
     * @param view
     */
    public void check(View view) {
        hideSoftKeyboard(holder.fieldPhone);
        if (isPhoneChecked) {
            checkCode();
        } else {
            checkPhone();
        }
    }

    /**
     * Check if its ok to send a check phone request.
     */
    public void checkPhone() {
        View focusView = null;
        boolean cancel = false;

        if (StringUtil.isEmpty(holder.fieldPhone)) {
            holder.fieldPhone.setError(getString(R.string.message_empty_field_phone));
            focusView = holder.fieldPhone;
            cancel = true;
        }

        // The area code is checked after the number, so when both are empty both fields show
        // errors but focus lands on the area code field.
        if (StringUtil.isEmpty(holder.fieldDdd)) {
            holder.fieldDdd.setError(getString(R.string.message_empty_field_ddd));
            focusView = holder.fieldDdd;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // getPhone joins area code and number with no separator; for example "11" and
            // "912345678" become "11912345678".
            callCheckPhone(holder.getPhone());
        }
    }

    /**
     * Check if its ok to send a check code request.
     */
    public void checkCode() {
        // An empty code only marks the field with an error; no request is sent.
        if (StringUtil.isEmpty(holder.fieldCode)) {
            holder.fieldCode.setError(getString(R.string.message_empty_field_code));
            holder.fieldCode.requestFocus();

        } else {
            // The phone is rebuilt from the fields, which showCode has disabled, so it matches the
            // number the server accepted.
            callCheckCode(holder.getPhone(), holder.fieldCode.getText().toString());
        }
    }

    /**
     * Shows the code field and a progress while waiting for the code sent by SMS.
     */
    private void setAutoCheckCode() {
        isPhoneChecked = true;
        holder.showCode();
        showProgress(R.string.message_trying_auto_check_code);

        // The wait is 20000 ms, or 1000 ms on dev builds. When it ends the progress is hidden
        // whether or not an SMS code arrived, leaving the user to type the code.
        int delay = 20000;
        if (BuildUtil.isDevBuild()) {
            delay = 1000;
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        }, delay);
    }

    /**
     * Check phone, or go straight to main when it is the phone already logged in.
     *
     * @param phone Phone to be validated
     */
    public void callCheckPhone(String phone) {

        // Checks if app has already logged in using this same phone number.
        String storedPhoneNumber = UserPref.getPhone1(this);
        // compareTo returns 0 only on an exact match, so entering the same digits as the stored
        // number skips the SMS flow and goes straight to startMain.
        boolean samePhoneNumber = phone.compareTo(storedPhoneNumber) == 0;

        // Same phone goes to main activity; otherwise preferences are cleaned as they will be setup again.
        if (samePhoneNumber) {
            startMain();
        } else {
            // The stored user data is cleared before the new number is checked. The React context
            // is then rebuilt in the background, and a failure there is only logged so the phone
            // check still proceeds.
            UserPref.clear(this);
            try {
                ((MainApplication) getApplication()).getReactInstanceManager().recreateReactContextInBackground();
            } catch (Exception e) {
                Timber.e(e);
            }

            showProgress(R.string.message_checking_user_sms);
            String url = getString(R.string.url_check_phone);
            String payload = DataMaker.getCheckPhone(phone);

            RendatixRestClient.post(this, url, payload, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    try {
                        // The raw response bytes are decoded as UTF-8 before Gson maps them onto
                        // ValidationResponse.
                        String json = new String(response, "UTF-8");
                        ValidationResponse validateResponse = MainApplication.gson.fromJson(json, ValidationResponse.class);

                        if (validateResponse != null) {
                            if (validateResponse.getSuccess()) {
                                // Only numbers the server accepted are saved for autocomplete, and
                                // the saved text is the number field without the area code.
                                AutoCompletePref.setAutoCompletePhone(getBaseContext(), holder.fieldPhone.getText().toString());
                                // The progress is not hidden here; setAutoCheckCode replaces it
                                // with the waiting message.
                                setAutoCheckCode();
                            } else {
                                hideProgress();
                                showMessage(validateResponse.getMsg());
                            }

                        } else {
                            hideProgress();
                            showMessage(R.string.message_error_json);
                        }

                    } catch (Exception e) {
                        // A parsing error hides the progress and is reported to Crashlytics, with
                        // no message shown to the user.
                        hideProgress();
                        Crashlytics.getInstance().core.logException(e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                    try {
                        hideProgress();
                        // 426 is HTTP Upgrade Required; any other status becomes a message built
                        // from the error body, via getJsonFromBytes, and the status code.
                        if (statusCode == 426) { // App needs to be updated
                            dialogUpdateApp(false);
                        } else {
                            showMessage(ResponseUtil.getErrorMessage(getBaseContext(), getJsonFromBytes(errorResponse), statusCode));
                        }
                    } catch (Exception e) {
                        Crashlytics.getInstance().core.logException(e);
                    }
                }
            });
        }
    }

    /**
     * Check code, then store the credentials and load the user profile.
     */
    public void callCheckCode(String phone, String code) {
        if (!checking) {
            showProgress(R.string.message_checking_code);
            String url = getString(R.string.url_check_code);
            // The payload carries the stored GCM registration id along with the phone and the
            // code.
            String payload = DataMaker.getCheckCode(phone, code, GCMPref.getGcmRegId(this));

            RendatixRestClient.post(CheckUserActivity.this, url, payload, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObjectResponse) {
                    try {
                        // The JSON object is turned back into text so Gson can map it onto
                        // CheckCodeResponse.
                        CheckCodeResponse checkCodeResponse = MainApplication.gson.fromJson(jsonObjectResponse.toString(), CheckCodeResponse.class);

                        if (checkCodeResponse != null) {
                            if (checkCodeResponse.isSuccess()) {
                                Context context = getBaseContext();
                                UserPref.setEmail(context, checkCodeResponse.getEmail());
                                // Email and API key are stored before the profile request, and the
                                // progress stays visible while that request runs.
                                UserPref.setKey(context, checkCodeResponse.getApi_key());
                                callUserProfile(checkCodeResponse.getUserId());
                            } else {
                                // A refused code shows the generic JSON error message rather than
                                // any text from the server.
                                hideProgress();
                                showMessage(R.string.message_error_json);
                            }

                        } else {
                            hideProgress();
                            showMessage(R.string.message_error_json);
                        }

                    } catch (Exception e) {
                        hideProgress();
                        Crashlytics.getInstance().core.logException(e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    showMessage(ResponseUtil.getErrorMessage(getBaseContext(), errorResponse, statusCode));
                    hideProgress();
                    checking = false;
                }
            });
        }
    }

    /**
     * Get user profile, store it and start main.
     */
    public void callUserProfile(String userId) {
        // The user id from the code check fills the placeholder in the url_get_user string.
        RendatixRestClient.get(this, getString(R.string.url_get_user, userId), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObjectResponse) {
                try {
                    User user = MainApplication.gson.fromJson(jsonObjectResponse.toString(), User.class);

                    if (user != null) {
                        UserPref.setUser(getBaseContext(), user);
                        // startMain also finishes this activity, ending the login flow.
                        startMain();
                    } else {
                        showMessage(R.string.message_error_json);
                    }

                } catch (Exception e) {
                    Crashlytics.getInstance().core.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                showMessage(ResponseUtil.getErrorMessage(getBaseContext(), errorResponse, statusCode));
                hideProgress();
                checking = false;
            }
        });
    }

    /**
     * Starts home activity and finish this one.
     */
    private void startMain() {
        Intent intent;

        // The remote config flag chooses between HomeActivity and MainActivity; either one
        // receives the justLoggedIn extra.
        if (fireBaseRemoteConfigWrapper.isRemoteConfigEnabled(RemoteConfigEnum.IS_NEW_HOME_ENABLED)) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        intent.putExtra("justLoggedIn", true);
        // NEW_TASK together with CLEAR_TASK removes this activity and everything below it, so Back
        // from the home screen does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // ###
    // SPINNER CALLBACKS
    // ###

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner entries come from the custom_base_urls string array, so the cast to String
        // holds; the value is stored through BuildPref.
        String selectedBaseUrl = (String) parent.getItemAtPosition(position);
        BuildPref.setBaseUrl(this, selectedBaseUrl);
        android.util.Log.d(TAG, "Using baseUrl: " + selectedBaseUrl);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Mapping views.
     */
    private class ScreenHolder {
        private AutoCompleteTextView fieldPhone;
        private EditText fieldDdd;
        private EditText fieldCode;
        private View codeContent;
        private View buttonEdit;
        private Spinner environmentSpinner;

        /**
         * Looks up views under the content root; the ids belong to activity_check_user, which
         * onCreate sets before building the holder.
         */
        public ScreenHolder(View v) {
            fieldPhone = (AutoCompleteTextView) v.findViewById(R.id.check_phone_field);
            fieldDdd = (EditText) v.findViewById(R.id.check_phone_ddd);
            fieldCode = (EditText) v.findViewById(R.id.check_code_field);
            codeContent = v.findViewById(R.id.check_code_field_content);
            buttonEdit = v.findViewById(R.id.edit_button);
            environmentSpinner = (Spinner) v.findViewById(R.id.check_user_environment_spinner);

        }

        public String getPhone() {
            return fieldDdd.getText().toString() + fieldPhone.getText().toString();
        }

        /**
         * Shows the code input and edit button and locks both phone fields, so the phone that
         * checkCode reads again cannot change after a successful check.
         */
        void showCode() {
            codeContent.setVisibility(View.VISIBLE);
            buttonEdit.setVisibility(View.VISIBLE);
            fieldDdd.setEnabled(false);
            fieldPhone.setEnabled(false);
        }

        /**
         * Reverses showCode, so the number can be edited and checked again.
         */
        public void hideCode() {
            codeContent.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.GONE);
            fieldDdd.setEnabled(true);
            fieldPhone.setEnabled(true);
        }
    }
}
