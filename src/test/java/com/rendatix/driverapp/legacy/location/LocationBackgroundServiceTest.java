package com.rendatix.driverapp.legacy.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.rendatix.driverapp.legacy.pref.BuildPref;
import com.rendatix.driverapp.legacy.pref.UserPref;
import com.rendatix.stubserver.Backend;
import com.rendatix.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationBackgroundServiceTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final StubServer server = new StubServer(new Backend()).start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theLastFixIsPostedWithTheDriversData() throws Exception {
        Backend.Driver driver = server.backend().driver("11987654321");
        BuildPref.setBaseUrl(context, server.url());
        UserPref.setId(context, String.valueOf(driver.pk));
        UserPref.setEmail(context, driver.email);
        UserPref.setKey(context, driver.apiKey);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the last fix the location updates saved
        UserPref.setLastLatitude(context, -23.55f);
        UserPref.setLastLongitude(context, -46.63f);
        UserPref.setLastLocationAccuracy(context, 8f);
        UserPref.setLastLocationSavedTime(context, System.currentTimeMillis());
        UserPref.setLastLocationSavedElapsedTimeInNano(context, SystemClock.elapsedRealtimeNanos());

        new LocationBackgroundService(context);
        for (int i = 0; i < 200 && UserPref.getLastLocationSentTime(context) == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, server.backend().positions(driver).size());
        JSONObject sent = new JSONObject(server.backend().positions(driver).get(0));
        assertEquals(-46.63, sent.getJSONObject("pos").getJSONArray("coordinates").getDouble(0), 0.001);
        assertEquals(-23.55, sent.getJSONObject("pos").getJSONArray("coordinates").getDouble(1), 0.001);
        assertTrue(UserPref.getLastLocationSentTime(context) > 0);
    }
}
