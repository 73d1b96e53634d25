/*
 * Shows a pushed delivery offer over the lock screen and drives it to an outcome. onCreate parses
 * the offer from the intent's push payload and starts vibration and sound. It then either hands
 * the offer to a preloaded React Native view or shows the older fragment UI. A once-a-second
 * OrderQueue poll and app-internal broadcasts then settle the offer as rejected, given up, lost,
 * cancelled or taken, or accepted; on acceptance the order is fetched and the matching order
 * screen opened. The static running flag and noAction let onDestroy report an unanswered offer as
 * rejected.
 */
package com.rendatix.driverapp.legacy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity;
import com.rendatix.driverapp.legacy.activity.retail.OrderRetailActivity;
import com.rendatix.driverapp.legacy.base.BaseActivity;
import com.rendatix.driverapp.legacy.base.DeviceVibrator;
import com.rendatix.driverapp.legacy.base.ReactNativePreLoader;
import com.rendatix.driverapp.legacy.base.SoundPlayer;
import com.rendatix.driverapp.legacy.conn.RendatixRestClient;
import com.rendatix.driverapp.legacy.fragment.OrderAllocatingFragment;
import com.rendatix.driverapp.legacy.fragment.OrderOfferFragment;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.OrderOffer;
import com.rendatix.driverapp.legacy.nativemodule.offer.OfferModule;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.driverapp.legacy.queue.OrderQueue;
import com.rendatix.driverapp.legacy.util.OfferUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens to the React instance so that an offer arriving before the JS context exists can be
 * emitted once the context is ready.
 */
public class OrderOfferActivity extends BaseActivity implements ReactInstanceManager.ReactInstanceEventListener {

	/**
	 * Set by AndroidInjection.inject at the top of onCreate; used after an accepted order's screen
	 * opens and in onDestroy to stop the expiration process.
	 */
	@Inject
	public OfferUseCase offerUseCase;

	private static final String TAG = OrderOfferActivity.class.getSimpleName();

	/**
	 * Action strings that receiver handles; all but STOP_ALERTS and FLEX_ELECTION_WON end this
	 * screen, GET_ORDER only after the order fetch.
	 */
	public static final String BROADCAST_REJECT_OFFER = "com.rendatix.offer.REJECT_OFFER";
	public static final String BROADCAST_OFFER_GIVE_UP = "com.rendatix.offer.OFFER_GIVE_UP";
	public static final String BROADCAST_ELECTION_LOST = "com.rendatix.offer.ELECTION_LOST";
	public static final String BROADCAST_GET_ORDER = "com.rendatix.offer.GET_ORDER";
	public static final String BROADCAST_FLEX_ELECTION_WON = "com.rendatix.offer.FLEX_ELECTION_WON";
	public static final String BROADCAST_STOP_ALERTS = "com.rendatix.offer.STOP_ALERTS";

	/**
	 * Created with the thread that builds the activity, the main thread, so the cancelled-or-taken
	 * poll runs there; stopActions removes the pending run.
	 */
	private Handler handOrderTaken = new Handler();

    /**
     * Static so other code can ask whether an offer screen is up; true from onCreate and onResume,
     * false once a broadcast resolves the offer or the activity is destroyed.
     */
    private static boolean running = false;
    private SoundPlayer soundPlayer = new SoundPlayer();

	/**
	 * noAction stays true until tookAction is called, and onDestroy treats a true value as an
	 * unanswered offer and reports a reject; closedInvalidOffer skips that when no offer was ever
	 * shown.
	 */
	private boolean noAction = true;
	private boolean closedInvalidOffer = false;
    /**
     * Set when the new-offer view is shown before React's context exists;
     * onReactContextInitialized then emits the offer and clears the flag.
     */
    private boolean waitingForReactToInitialize = false;

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(boolean running) {
        OrderOfferActivity.running = running;
    }

    private ReactRootView reactRootView;
    private OrderOffer orderOffer;
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Connectivity alerts carry an Alert extra and toggle the alert view; offer broadcasts
			// carry none and are dispatched on their action.
			Alert alert = (Alert) intent.getSerializableExtra("alert");
			if (alert != null) {
				Log.i(TAG, "* Offer broadcast receiver: " + alert.toString());

				if (alert.getAction().equals("com.rendatix.alert.INTERNET")) {
					if (alert.getStatus()) {
						hideAlert();
					} else {
						showAlert();
					}
				}
			} else {
			    // Only silences vibration and sound; the offer stays on screen and the poll keeps
			    // running.
			    if(intent.getAction().equals(BROADCAST_STOP_ALERTS)){
                    Log.d(TAG, "Stop alerts broadcast");
                    DeviceVibrator.off(OrderOfferActivity.this);
                    soundPlayer.stopSound();
                }
			    else if (intent.getAction().equals(BROADCAST_REJECT_OFFER)) {
                    Log.d(TAG, "Reject offer broadcast");

                    // The reject is reported here and tookAction follows, so onDestroy does not
                    // report a second reject.
                    OrderOfferActivity.setRunning(false);

                    OfferUtil.callOfferEvent(OrderOfferActivity.this,
                            getString(R.string.url_election_offer_reject, orderOffer.getId()));
                    emitToReact("finishOffer", null);
					tookAction();
					stopActions();
					finish();
				} else if (intent.getAction().equals(BROADCAST_OFFER_GIVE_UP)) {
                    Log.d(TAG, "Offer give up broadcast");
                    OrderOfferActivity.setRunning(false);
                    emitToReact("finishOffer", null);
					tookAction();
					stopActions();
					finish();
				} else if (intent.getAction().equals(BROADCAST_GET_ORDER)) {
                    // The offer was accepted: this screen stays open until the order fetch opens
                    // an order screen or fails, and alerts keep going until stopActions runs in
                    // onDestroy.
                    Log.d(TAG, "Get Order broadcast");
                    OrderOfferActivity.setRunning(false);
                    emitToReact("finishOffer", null);
					tookAction();
					OrderQueue.clearAllOrderQueue();
					getItinerary();
                } else if (intent.getAction().equals(BROADCAST_ELECTION_LOST)) {
                    // Unlike reject, no offer event goes to the server; finish leads to onDestroy,
                    // which stops the alerts.
                    Log.d(TAG, "Election lost broadcast");
                    OrderOfferActivity.setRunning(false);
                    emitToReact("finishOffer", null);
					tookAction();
					finish();
				} else if (intent.getAction().equals(BROADCAST_FLEX_ELECTION_WON)) {
                    Log.d(TAG, "Flex election won broadcast");
                    // Only informs the React UI; running stays true and the screen stays open for
                    // a later broadcast.
                    emitToReact("electionWon", null);
				} else {
					Log.i(TAG, "* Unrecognized broadcast");
				}
			}
		}
	};

	private void registerReceiver() {
		if (receiver != null) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.rendatix.alert.INTERNET");
			intentFilter.addAction(BROADCAST_REJECT_OFFER);
			intentFilter.addAction(BROADCAST_OFFER_GIVE_UP);
			intentFilter.addAction(BROADCAST_GET_ORDER);
			intentFilter.addAction(BROADCAST_ELECTION_LOST);
			intentFilter.addAction(BROADCAST_FLEX_ELECTION_WON);
            intentFilter.addAction(BROADCAST_STOP_ALERTS);
			// Only the app's own broadcasts reach it: not exported, or below Android 13 the app's own
			// signature permission (in the manifest).
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(receiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
			}
		}
	}

	private void unregisterReceiver() {
		if (receiver != null) {
			// Unregistering a receiver that was never registered throws IllegalArgumentException,
			// as when onCreate found no extras and skipped registration; it is logged so that
			// onDestroy goes on.
			try {
				unregisterReceiver(receiver);
			} catch(IllegalArgumentException e) {
				Crashlytics.getInstance().core.logException(e);
			}
		}
	}

	/*
	 * Activity methods
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection must come before super.onCreate so that offerUseCase is set before any
		// base-class or fragment code runs.
		AndroidInjection.inject(this);

		super.onCreate(savedInstanceState);

		OrderOfferActivity.setRunning(true);
        Log.d(TAG, "onCreate - running: " + OrderOfferActivity.isRunning());

		showWhenLocked();
		hideActionBar();

        // An intent without extras cannot carry an offer; that branch logs to Crashlytics and
        // finishes without registering the receiver.
        boolean hasOffer = getIntent() != null && getIntent().getExtras() != null;

        if(hasOffer) {

            Bundle bundle = getIntent().getExtras();

            // The payload's JSON is parsed into OrderOffer with the app's shared Gson; a bundle
            // without the key leaves orderOffer null.
            if(bundle.containsKey(getString(R.string.gcm_payload_key))) {
                String gcmPayload = bundle.getString(getString(R.string.gcm_payload_key));
                orderOffer = MainApplication.gson.fromJson(gcmPayload, OrderOffer.class);
            }

            // Registration and the first poll happen even when orderOffer is null;
            // checkIfWasCancelled then only calls finish and schedules nothing.
            registerReceiver();
            checkIfWasCancelled();

            ((MainApplication) getApplication()).getReactInstanceManager().addReactInstanceEventListener(this);

            if (orderOffer != null) {

                OfferUtil.callOfferEvent(this,
                        getString(R.string.url_election_offer_presented, orderOffer.getId()));

                vibrateAndPlaySound();

                // New offers render in the React Native view; other offers use OrderOfferFragment
                // inside activity_order_offer.
                if (orderOffer.isNewOffer()) {
                    OfferModule.setOffer(orderOffer);
                    // Must come before setContentView: it rebinds the preloaded root view to this
                    // activity and detaches it from any old parent, and a view that still has a
                    // parent cannot be set as content.
                    transferReactContext();
                    setContentView(reactRootView);

                    ReactContext reactContext = ((MainApplication) getApplication()).getReactInstanceManager().getCurrentReactContext();
                    // If React is not ready, the listener added above delivers the offer later
                    // through onReactContextInitialized.
                    if (reactContext == null) {
                        waitingForReactToInitialize = true;
                    } else {
                        emitOfferToReact(reactContext);
                    }
                } else {
                    setContentView(R.layout.activity_order_offer);
                    startOldOrderOffer(orderOffer);
                }

            } else {
                // A bundle without a parsable payload counts as invalid, so onDestroy skips the
                // reject report.
                closedInvalidOffer = true;
                finish();
            }

        }
        else{
            closedInvalidOffer = true;

            Crashlytics crashlytics = Crashlytics.getInstance();
            crashlytics.core.logException(new Exception("No bundle when trying to show Offer"));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume; the onHost calls keep the shared React instance manager's host
        // lifecycle in step with this activity.
        OrderOfferActivity.setRunning(true);
        Log.d(TAG, "onResume - running: " + OrderOfferActivity.isRunning());
        getRendatixApp().getReactInstanceManager().onHostResume(this, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        getRendatixApp().getReactInstanceManager().onHostPause(this);
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
        OrderOfferActivity.setRunning(false);

		stopActions();
        Log.d(TAG, "onDestroy - running: " + OrderOfferActivity.isRunning());
		getRendatixApp().getReactInstanceManager().onHostDestroy(this);
		((MainApplication) getApplication()).getReactInstanceManager().removeReactInstanceEventListener(this);

		// Any close that never called tookAction lands here. Example: the activity is destroyed
		// while a valid new offer is still unanswered, so noAction is true, React gets finishOffer
		// and the server gets one reject.
		if (noAction && !closedInvalidOffer) {
			if (orderOffer.isNewOffer()) {
				emitToReact("finishOffer", null);
			}
			OfferUtil.callOfferEvent(this,
					getString(R.string.url_election_offer_reject, orderOffer.getId()));
		}

		unregisterReceiver();

		stopActions();

		// Runs on every destroy, whatever the outcome.
		offerUseCase.stopExpirationProcess();
	}

	@Override
	public void onBackPressed() {
		// Back navigation is disabled while an offer is shown
	}

    /**
     * Converts the offer through OfferModule and emits it as newOffer; the caller must pass a
     * non-null context.
     */
    private void emitOfferToReact(ReactContext reactContext) {
        WritableMap offerMap = OfferModule.offerToWritableMap(orderOffer);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("newOffer", offerMap);
    }

    /**
     * With no current React context the event is dropped silently, so a finishOffer sent before
     * React starts never reaches the JS side.
     */
    private void emitToReact(String eventName, Object params) {
        ReactContext reactContext = ((MainApplication) getApplication()).getReactInstanceManager().getCurrentReactContext();
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

	private void vibrateAndPlaySound() {
		DeviceVibrator.on(this);
		soundPlayer.playSound(this, "order_offered.mp3", true);
	}

	/*
	 * Check if order was cancelled/aborted broadcast
	 */

	public void checkIfWasCancelled() {
		// With no offer there is nothing to watch, so the screen closes and no poll is scheduled.
		if (orderOffer == null) {
			finish();
			return;
		}

		// Each run checks the offer id once and re-posts itself after 1000 ms until OrderQueue
		// marks it cancelled or taken or stopActions removes it. Example: an offer marked taken
		// 2.5 s after onCreate is seen by the check at about 3 s.
		if (OrderQueue.hasOrderCancelled(orderOffer.getId()) || OrderQueue.hasOrderTaken(orderOffer.getId())) {
			orderCancelled();
		} else {
			handOrderTaken.postDelayed(runOrderTaken, 1000);
		}
	}

	Runnable runOrderTaken = new Runnable() {
		@Override
		public void run() {
			checkIfWasCancelled();
		}
	};

	public void orderCancelled() {

		// Read before the markers are removed, since neither check would be true afterwards; React
		// gets true for cancelled and false for taken.
		boolean wasCancelled = OrderQueue.hasOrderCancelled(orderOffer.getId());

		// Both markers are consumed so the same id does not trigger this path again.
		if (OrderQueue.hasOrderTaken(orderOffer.getId())) {
			OrderQueue.removeOrderTaken(orderOffer.getId());
		}

		if (OrderQueue.hasOrderCancelled(orderOffer.getId())) {
			OrderQueue.removeOrderCancelled(orderOffer.getId());
		}

		// Counts as an outcome, so onDestroy sends no reject.
		tookAction();

		if (orderOffer.isNewOffer()) {
			WritableMap params = Arguments.createMap();
			params.putBoolean("cancelled", wasCancelled);
			emitToReact("offerCancelledOrTaken", params);
		} else {
			showMessage(R.string.message_alert_order_taken);
		}

		stopActions();

		// The fragment UI closes after its message; a new offer stays open after the event.
		if (!orderOffer.isNewOffer()) {
			finish();
		}
	}

	public void stopActions() {
		DeviceVibrator.off(this);
		soundPlayer.stopSound();

		// Removing runOrderTaken ends the poll; without it the handler would keep checking after
		// the offer is resolved.
		handOrderTaken.removeCallbacks(runOrderTaken);
	}

	// Get itinerary

	private void getItinerary() {
		Log.d(TAG, "Fetching Itinerary");
		// Fetches the accepted order by offer id; runOnUiThread keeps the screen switch on the
		// main thread, whatever thread delivers the callback.
		RendatixRestClient.get(this, getString(R.string.url_get_order, orderOffer.getId()), new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				try {
					Log.i(TAG, "Received new Itinerary: " + jsonObject.toString());
					final Order order = MainApplication.gson.fromJson(jsonObject.toString(), Order.class);
					if (order != null) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Pro is checked before retail; any other order opens
								// OrderCorpActivity.
								if (order.isPro()) {
									startOrderPro(order);
								} else if (order.isRetail()) {
									startOrderRetail(order);
								} else {
									startOrder(order);
								}
								// Runs only after one of the order screens has been started.
								offerUseCase.cleanOfferQueueAfterAcceptSuccess();
							}
						});
					}
				} catch(Exception e) {
					Crashlytics.getInstance().core.logException(e);
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				try {
					logFailure(statusCode, (errorResponse == null ? "No json response. " : errorResponse.toString()) + (throwable == null ? "No exception message." : throwable.getMessage()));
				} catch(Exception e) {
					Crashlytics.getInstance().core.logException(e);
				}
				finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				try {
					logFailure(statusCode, (errorResponse == null ? "No json response. " : errorResponse.toString()) + (throwable == null ? "No exception message." : throwable.getMessage()));
				} catch(Exception e) {
					Crashlytics.getInstance().core.logException(e);
				}
				finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				try {
					logFailure(statusCode, (throwable == null ? "No exception message. " : throwable.getMessage()) + (responseString == null ? "No response text." : responseString));
				} catch(Exception e) {
					Crashlytics.getInstance().core.logException(e);
				}
				finish();
			}

			private void logFailure(int statusCode, String message) {
				try {
					// Example: status 500 with no JSON body and exception message m gives "Error
					// 500 fetching new order. No json response. m".
					message = "Error " + statusCode + " fetching new order. " + message;
					Crashlytics.getInstance().core.logException(new Exception(message));
				} catch(Exception e) {
					Crashlytics.getInstance().core.logException(e);
				}
			}

		});
	}

	/**
	 * Saves the order as current, opens OrderCorpActivity with it as the order extra, then
	 * finishes; CLEAR_TOP removes activities above an existing instance of the target in the task.
	 */
	public void startOrder(Order order) {
		//save current order
		UserPref.saveCurrentOrder(this, order);

		//Open Corporate Order
		Intent orderIntent = new Intent(this, OrderCorpActivity.class);
		orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		orderIntent.putExtra("order", order);
		startActivity(orderIntent);

		finish();
	}

	/**
	 * Same sequence as startOrder, for OrderProActivity.
	 */
	public void startOrderPro(Order order) {
		//save current order
		UserPref.saveCurrentOrder(this, order);

		//Open Pro Order
		Intent orderIntent = new Intent(this, OrderProActivity.class);
		orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		orderIntent.putExtra("order", order);
		startActivity(orderIntent);

		finish();
	}

	/**
	 * Same sequence as startOrder, for OrderRetailActivity.
	 */
	public void startOrderRetail(Order order) {
		//save current order
		UserPref.saveCurrentOrder(this, order);

		//Open Retail Order
		Intent orderIntent = new Intent(this, OrderRetailActivity.class);
		orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		orderIntent.putExtra("order", order);
		startActivity(orderIntent);

		finish();
	}

	/*
	 * Offer fragments control
	 */

	private void startOldOrderOffer(OrderOffer offer) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, OrderOfferFragment.newInstance(offer));
		// commitAllowingStateLoss lets the swap run even after state has been saved, at the cost
		// of the change being lost if the activity is restored.
		ft.commitAllowingStateLoss();
	}

	private void transferReactContext() {
		// Reuses the root view preloaded under OfferReceiver, and preloads it now with this
		// activity if there is none.
		reactRootView = ReactNativePreLoader.getReactRootView("OfferReceiver");
		if (reactRootView == null) {
			ReactNativePreLoader.preLoad(this,
					getRendatixApp().getReactInstanceManager(),
					"OfferReceiver",
					null);
			reactRootView = ReactNativePreLoader.getReactRootView("OfferReceiver");
		}

		// The preloaded view's context must be a MutableContextWrapper, or the cast throws;
		// rebasing it onto this activity makes the view run against this screen.
		MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) reactRootView.getContext();
		mutableContextWrapper.setBaseContext(this);

		try {
			// A view still attached elsewhere, such as to an earlier offer screen, is detached so
			// that setContentView can add it.
			ViewGroup vg = (ViewGroup) (reactRootView.getParent());
			if (vg != null) {
				vg.removeView(reactRootView);
			}
		} catch (Exception e) {
			Log.e(TAG, "getParent error", e);
		}
	}

	/**
	 * Swaps the container to OrderAllocatingFragment the same way startOldOrderOffer shows the
	 * offer fragment.
	 */
	public void startOrderAllocating(OrderOffer offer) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, OrderAllocatingFragment.newInstance(offer));
		ft.commitAllowingStateLoss();
	}

	public void tookAction() {
		noAction = false;
	}

	@Override
	public void onReactContextInitialized(ReactContext reactContext) {
		// The flag is cleared first, so a waiting offer is emitted only once; later context
		// reloads do not resend it.
		if (waitingForReactToInitialize) {
			waitingForReactToInitialize = false;
			emitOfferToReact(reactContext);
		}
	}
}
