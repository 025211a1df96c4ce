package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

/** Issue 4 jobs 1 and 2: the splash screen's version and session checks, and the update screen. */
public class LaunchTest extends StandInTest {

    private Intent launch() throws InterruptedException {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Without a token the check waits 4 s for the animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = nextStartedActivity();
        lastSplash = splash;
        return next;
    }

    private SplashScreen lastSplash;

    @Test
    public void noTokenOpensLoginAndFinishes() throws Exception {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(lastSplash.isFinishing());
    }

    @Test
    public void newerStoreVersionOpensUpdateWhoseButtonOpensTheStore() throws Exception {
        server.setStoreVersion("1.1");
        Intent next = launch();
        assertEquals(UpdateAPIActivity.class.getName(), next.getComponent().getClassName());

        UpdateAPIActivity update = Robolectric.buildActivity(UpdateAPIActivity.class, next).setup().get();
        update.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=belnevo.codegen.com.belnevo", store.getDataString());
    }

    @Test
    public void tokenChecksTheSessionThenOpensTheDashboard() throws Exception {
        signIn();
        Intent next = launch();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Dashboard", next.getStringExtra("IntentPassing"));
    }

    @Test
    public void deadTokenOpensLogin() throws Exception {
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("AccessToken", "expired").commit();
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
