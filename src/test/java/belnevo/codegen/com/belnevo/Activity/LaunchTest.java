/*
 * Runs the splash screen to its choice of next screen. Login opens without a token, with a
 * rejected token, when the session check or the store page fails, or when the store version is not
 * newer. The update screen opens when the store lists a newer version, and the dashboard when the
 * session check accepts the token. launch returns the next started activity after advancing the
 * main looper. The last test checks that a destroyed splash screen no longer acts on the
 * registration broadcast.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

/** Issue 4 jobs 1 and 2: the splash screen's version and session checks, and the update screen. */
public class LaunchTest extends StandInTest {

    private SplashScreen splash;

    /** Starts the app; without a token the check waits 4 s for the animations. */
    private Intent launch() throws InterruptedException {
        splash = Robolectric.setupActivity(SplashScreen.class);
        // Five seconds covers the four-second wait that applies without a token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return nextStartedActivity();
    }

    @Test
    public void noTokenOpensLoginAndFinishes() throws Exception {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerStoreVersionOpensUpdateWhoseButtonOpensTheStore() throws Exception {
        // A store version that the test expects to count as newer than the installed one.
        server.setStoreVersion("1.1");
        Intent next = launch();
        assertEquals(UpdateAPIActivity.class.getName(), next.getComponent().getClassName());

        UpdateAPIActivity update = Robolectric.buildActivity(UpdateAPIActivity.class, next).setup().get();
        update.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update button opens the store page for the app's own package through an ACTION_VIEW
        // market URI.
        assertEquals("market://details?id=belnevo.codegen.com.belnevo", store.getDataString());
    }

    @Test
    public void tokenChecksTheSessionThenOpensTheDashboardAndFinishes() throws Exception {
        signIn();
        Intent next = launch();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Dashboard", next.getStringExtra("IntentPassing"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deadTokenOpensLoginAndFinishes() throws Exception {
        // A token the session check rejects, so the splash falls back to login.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("AccessToken", "expired").commit();
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sessionErrorReplyOpensLogin() throws Exception {
        signIn();
        server.failPath("/api/Purohit/userSessionAuth", 500);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void storeVersionIsComparedNumberByNumber() throws Exception {
        // Compared part by part as numbers, this version is not newer, so no update screen opens.
        server.setStoreVersion("0.9.9");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void storeVersionWithoutDigitsOpensLogin() throws Exception {
        // A store version with no digits is treated as not newer.
        server.setStoreVersion("Varies with device");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void storePageErrorOpensLogin() throws Exception {
        server.failPath("/store/apps/details", 500);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void closedSplashNoLongerSavesTheDeviceId() {
        // A stored registration id that the splash would copy into DeviceId on the broadcast. Once
        // the splash is destroyed, a synchronous broadcast must leave DeviceId unset, which shows
        // its receiver has been unregistered.
        app.getSharedPreferences("ah_firebase", 0).edit().putString("regId", "fcm-1").commit();
        Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy();
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("registrationComplete"));
        assertNull(app.getSharedPreferences("MyPrefsFile", 0).getString("DeviceId", null));
    }
}
