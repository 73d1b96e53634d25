/*
 * Calls two React native modules directly, passing answered as the JS callback, so answer holds
 * the arguments of the latest reply. UserPrefModule hands back URL, credentials, user agent and
 * id, and asks for logout when the stored key is empty. LocationModule measures from the latest
 * stored position.
 */
package com.rendatix.driverapp.legacy.nativemodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.ReactApplicationContext;
import com.rendatix.driverapp.legacy.geofence.LocationHistory;
import com.rendatix.driverapp.legacy.nativemodule.location.LocationModule;
import com.rendatix.driverapp.legacy.nativemodule.userpref.UserPrefModule;
import com.rendatix.driverapp.legacy.pref.BuildPref;
import com.rendatix.driverapp.legacy.pref.UserPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The React screens' view of the driver: its auth and its position, called as the bridge calls them. */
@RunWith(RobolectricTestRunner.class)
public class DriverModulesTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final ReactApplicationContext bridge = new ReactApplicationContext(app);
    private Object[] answer;

    private void answered(Object... args) {
        answer = args;
    }

    /**
     * This reads every broadcast the shadow has recorded so far, so once it is true it stays true.
     */
    private boolean logoutAsked() {
        return shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.rendatix.user.LOGOUT".equals(i.getAction()));
    }

    @Test
    public void userPrefHandsTheScreensTheLoggedInDriversAuthAndAsksForLogoutWithoutAKey() {
        BuildPref.setBaseUrl(app, "http://127.0.0.1:8080/");
        UserPref.setId(app, "42");
        UserPref.setEmail(app, "ana@exemplo.com.br");
        UserPref.setKey(app, "chave");
        UserPrefModule module = new UserPrefModule(bridge);

        module.getApiKey(this::answered);
        // The stored URL's trailing slash is dropped, and e-mail and key are joined by a colon.
        assertArrayEquals(new Object[]{"http://127.0.0.1:8080", "ana@exemplo.com.br:chave",
                UserPref.getUserAgent(app), "42"}, answer);
        assertFalse(logoutAsked());

        // An empty key makes getApiKey broadcast the logout action.
        UserPref.setKey(app, "");
        module.getApiKey(this::answered);
        assertTrue(logoutAsked());
    }

    @Test
    public void locationMeasuresFromTheDriversLastPositionAndGivesZeroWithoutOne() {
        LocationModule module = new LocationModule(bridge);
        module.getDriverDistanceTo(-23.5614, -46.6559, this::answered);
        // With no stored position, the answer is 0 as a Float.
        assertEquals(0f, (Float) answer[0], 0f);

        // as LocationBackgroundService stores each fix: Praça da Sé, then the destination on Av. Paulista
        LocationHistory.putLocation(app, new LocationHistory.Location(System.currentTimeMillis(), 5f, 0f, -23.5505, -46.6333));
        module.getDriverDistanceTo(-23.5614, -46.6559, this::answered);
        // A tolerance of 150 accepts anything from 2450 to 2750 metres.
        assertEquals(2600f, (Float) answer[0], 150f);
    }
}
