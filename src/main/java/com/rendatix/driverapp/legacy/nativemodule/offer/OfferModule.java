/*
 * Bridges the current offer and offer events between native code and React Native JavaScript,
 * where the module is registered under the name "Offer". Native code stores an offer with setOffer
 * in a static field that every module instance shares. JavaScript reads it through getOffer, which
 * serializes it with Gson, parses the result into a JSONObject and converts that into a
 * WritableMap. The broadcast methods let JavaScript send fixed intent actions through the
 * application context.
 */
package com.rendatix.driverapp.legacy.nativemodule.offer;

import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.legacy.model.OrderOffer;
import com.rendatix.driverapp.legacy.nativemodule.ReactNativeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferModule extends ReactContextBaseJavaModule{

  /**
   * Because it is static, it outlives module instances and holds the offer set last, or null
   * before the first setOffer call.
   */
  private static OrderOffer offer;
  private static final String TAG = "OfferModule";

  public OfferModule(ReactApplicationContext context) {
    super(context);
  }


  @Override
  public String getName() {
    return "Offer";
  }

  public static void setOffer(OrderOffer offer) {
    OfferModule.offer = offer;
  }

  /**
   * Returns null when offer is null or when the JSON parse or the map conversion throws; those
   * exceptions are logged to Crashlytics and not rethrown.
   */
  public static WritableMap offerToWritableMap(OrderOffer offer) {

    JSONObject jsonOffer = null;
    if (offer != null) {
      String s = MainApplication.gson.toJson(offer);
      try {
        jsonOffer = new JSONObject(s);

      } catch (JSONException e) {
        Crashlytics.getInstance().core.logException(e);
      }
    }
    WritableMap writableMap = null;

    if (jsonOffer != null) {
      try {
        writableMap = ReactNativeUtils.convertJsonToMap(jsonOffer);
      } catch (JSONException e) {
        Crashlytics.getInstance().core.logException(e);
      }
    }
    return writableMap;
  }

  @ReactMethod
  public void getOffer(Callback callback) {
    callback.invoke(offerToWritableMap(offer));
  }

  /**
   * The callback is not invoked here or in any other broadcast method, and the intent carries no
   * extras.
   */
  @ReactMethod
  public void broadcastOfferRejected(Callback callback) {
    Intent i = new Intent("com.rendatix.offer.REJECT_OFFER");
    getReactApplicationContext().sendBroadcast(i);
    Log.d(TAG, "Sent Offer Rejected broadcast");
  }

  @ReactMethod
  public void broadcastOfferGiveUp(Callback callback) {
    Intent i = new Intent("com.rendatix.offer.OFFER_GIVE_UP");
    getReactApplicationContext().sendBroadcast(i);
    Log.d(TAG, "Sent Offer Give Up broadcast");
  }

  @ReactMethod
  public void broadcastGetOrder(Callback callback) {
    Intent i = new Intent("com.rendatix.offer.GET_ORDER");
    getReactApplicationContext().sendBroadcast(i);
    Log.d(TAG, "Sent Get Order broadcast");
  }

  @ReactMethod
  public void broadcastOfferLost(Callback callback) {
    getReactApplicationContext().sendBroadcast(new Intent("com.rendatix.offer.ELECTION_LOST"));
    Log.d(TAG, "Sent election lost broadcast");
  }

  @ReactMethod
  public void broadcastStopAlerts(Callback callback) {
    getReactApplicationContext().sendBroadcast(new Intent("com.rendatix.offer.STOP_ALERTS"));
    Log.d(TAG, "Sent stop alerts broadcast");
  }


}
