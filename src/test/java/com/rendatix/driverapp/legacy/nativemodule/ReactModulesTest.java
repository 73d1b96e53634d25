/*
 * Drives the news and menu modules through a ReactApplicationContext, with answered standing in
 * for the JS callback. Counts are seeded in preferences and read back after each call. Marking
 * items read must zero only the count it concerns, and clearing the news also broadcasts the badge
 * action.
 */
package com.rendatix.driverapp.legacy.nativemodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.ReactApplicationContext;
import com.rendatix.driverapp.legacy.nativemodule.menupref.MenuPrefModule;
import com.rendatix.driverapp.legacy.nativemodule.newspref.NewsPrefModule;
import com.rendatix.driverapp.legacy.pref.NewsPref;
import com.rendatix.driverapp.legacy.pref.UnreadDocsPref;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native modules called as the bridge calls them: through a ReactApplicationContext, answering a JS callback. */
@RunWith(RobolectricTestRunner.class)
public class ReactModulesTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final ReactApplicationContext bridge = new ReactApplicationContext(app);
    private Object[] answer;

    private void answered(Object... args) {
        answer = args;
    }

    @Test
    public void newsPrefCountsTheNewsThePushesStoredAndMarksThemRead() {
        NewsPref.setUnreadNewsCount(app, 3);
        NewsPrefModule module = new NewsPrefModule(bridge);

        module.getUnreadNewsCount(this::answered);
        // The count comes back as a single Integer argument.
        assertArrayEquals(new Object[]{3}, answer);

        module.markAllAsRead(this::answered);
        assertEquals(0, NewsPref.getUnreadNewsCount(app));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The badge broadcast is found among everything sent, not by its position.
        assertTrue(sent.stream().anyMatch(i -> "com.rendatix.SHOW_NOTIFICATION_BADGE".equals(i.getAction())));
    }

    @Test
    public void theMenuClearsTheNewsAndDocumentBadgesItShows() {
        NewsPref.setUnreadNewsCount(app, 2);
        UnreadDocsPref.setUnreadDocsCount(app, 4);
        MenuPrefModule module = new MenuPrefModule(bridge);

        module.markNewsletterAsRead(this::answered);
        // The callback is invoked with no arguments.
        assertArrayEquals(new Object[0], answer);
        assertEquals(0, NewsPref.getUnreadNewsCount(app));
        // Clearing the news leaves the documents count at 4.
        assertEquals(4, UnreadDocsPref.getUnreadDocsCount(app));

        module.markDocumentsAsRead(this::answered);
        assertEquals(0, UnreadDocsPref.getUnreadDocsCount(app));
    }
}
