/*
 * Opens NavigationActivity after `signIn`, through the base class's `openMain`. It checks which
 * fragment sits in R.id.frame and which activities the menu items start. It also checks that the
 * notification badge follows NotificationCount in MyPrefsFile, and what logout does against the
 * server.
 */
package belnevo.codegen.com.belnevo.Activity;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;

import org.junit.Test;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Fragment.AllTransactionFragment;
import belnevo.codegen.com.belnevo.Fragment.DashboardFragment;
import belnevo.codegen.com.belnevo.Fragment.ProfileViewFragment;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.StandInTest;

/** The main screen: what it shows first, its menu, the notification badge, log out. */
public class NavigationActivityTest extends StandInTest {

    private NavigationActivity open(String intentPassing) throws InterruptedException {
        Intent intent = new Intent(app, NavigationActivity.class);
        // The extra is put only when non-null, so open(null) tests the screen with no
        // IntentPassing at all.
        if (intentPassing != null) intent.putExtra("IntentPassing", intentPassing);
        return openMain(intent);
    }

    private static Fragment shown(NavigationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void showsWhatTheStarterAsksForAndWhatTheMenuPicks() throws Exception {
        signIn();
        assertEquals(DashboardFragment.class, shown(open(null)).getClass());
        assertEquals(ProfileViewFragment.class, shown(open("ProfileFragment")).getClass());

        // NewUpdate still shows the dashboard, but also starts ProfileEditActivity and passes the
        // same word on as Operation.
        NavigationActivity activity = open("NewUpdate");
        assertEquals(DashboardFragment.class, shown(activity).getClass());
        Intent profile = nextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("NewUpdate", profile.getStringExtra("Operation"));

        shadowOf(activity).clickMenuItem(R.id.nav_transaction);
        // The fragment change is checked only after the main looper has run its pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AllTransactionFragment.class, shown(activity).getClass());
        shadowOf(activity).clickMenuItem(R.id.nav_notification);
        assertEquals(NotificationActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badgeFollowsTheStoredCount() throws Exception {
        signIn();
        // The count is stored as a string and written before the screen opens, so it is present on
        // first display.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("NotificationCount", "3").commit();
        NavigationActivity activity = open(null);
        TextView badge = activity.findViewById(R.id.TextViewNotificationCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("NotificationCount", "0").commit();
        // After the count drops to "0", the notification_icon local broadcast makes the screen
        // read it again and hide the badge once the looper idles.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("notification_icon"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        String token = signIn();
        NavigationActivity activity = open(null);
        shadowOf(activity).clickMenuItem(R.id.nav_logout);

        waitUntil(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertNull(app.getSharedPreferences("MyPrefsFile", 0).getString("AccessToken", null));
        JsonObject body = new JsonObject();
        body.addProperty("AccessToken", token);
        // The old token is sent straight to the session check through the app's own API client.
        // This verifies the logout on the server as well as in the cleared preferences.
        assertEquals("108", Service.createServiceHeader(API.class).USER_SESSION_AUTH_POJO_CALL(body).execute().body().getCode());
    }

    @Test
    public void aLogoutErrorStatusShowsItsMessage() throws Exception {
        signIn();
        NavigationActivity activity = open(null);
        server.failPath("/api/Purohit/logout", 500);
        shadowOf(activity).clickMenuItem(R.id.nav_logout);

        // With the logout path failing, the HTTP status shows in a dialog and the screen stays
        // open.
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
        assertFalse(activity.isFinishing());
    }
}
